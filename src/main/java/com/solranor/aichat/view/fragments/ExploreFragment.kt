/*
 * Builds the explore tab from the categories in App.globalConfig. It makes a row of text titles,
 * inserted into indicatorView, and a pager with one CategoryFragment per category. Titles and
 * pages come from the same list in the same order, so a title's index equals its page's position.
 * Each title tap goes to an ItemClickListener carrying that index.
 */
package com.solranor.aichat.view.fragments

import android.content.Intent
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import app.chat.adapter.ItemClickListener
import app.databinding.TabPagerBindingBase
import com.solranor.aichat.R
import com.solranor.aichat.base.App
import com.solranor.aichat.base.BaseFragment
import com.solranor.aichat.model.Cate
import com.solranor.aichat.view.MainActivity
import com.solranor.aichat.view.RoleSearchActivity
import com.solranor.aichat.viewmodel.MainViewModel

/**
 * Explore tab: one page of roles per category of the backend's configuration, the first with the
 * recommended roles. A tap on a category's title moves the pager to it; the search icon opens the role search.
 */
class ExploreFragment : BaseFragment<MainViewModel, TabPagerBindingBase>() {

    override fun getLayoutId(): Int = R.layout.fragment_explore

    override fun initView() {
        if (activity != null) (activity as MainActivity).refreshStatusBar()
        // A missing or empty category list falls back to a single category with id 0 and an empty
        // name, so the pager always has at least one page.
        val categories = App.globalConfig?.cate?.takeIf { it.isNotEmpty() } ?: listOf(Cate(0, ""))
        val titles = LinearLayout(requireContext())
        categories.forEachIndexed { index, cate ->
            val title = AppCompatTextView(requireContext())
            title.text = cate.name
            title.gravity = Gravity.CENTER
            // setPadding takes pixels, so each title gets 24 px of space on its left and right.
            title.setPadding(24, 0, 24, 0)
            title.setOnClickListener(ItemClickListener(index, 1, this))
            // Each title is as wide as its text and as tall as the row.
            titles.addView(title, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT))
        }
        binding.indicatorView.addView(titles)
        binding.iconView.setOnClickListener { startActivity(Intent(requireContext(), RoleSearchActivity::class.java)) }
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed. Pages off
        // screen can be destroyed with their state saved, and getItem is called again to recreate
        // them.
        binding.pagerView.adapter = object : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = categories.size

            // Only position 0 is asked for the recommended roles.
            override fun getItem(position: Int): Fragment =
                CategoryFragment.newInstance(categories[position], position == 0)
        }
    }
}
