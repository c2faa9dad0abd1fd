package com.solranor.aichat.view.dialog

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.adapter.MultiItemAdapter
import app.ui.callbacks.UiResultHandler
import com.lxj.xpopup.core.BottomPopupView
import com.solranor.aichat.R
import com.solranor.aichat.base.App
import com.solranor.aichat.model.RechargePackageBean
import com.solranor.aichat.model.RechargePackageChildBean

/**
 * Coin shop inside the chat: the balance (kept up to date from App.coins through
 * UiResultHandler kind 6) and the coin packs of [products]; a tapped pack hands (sku id, price in
 * units, name) to [onBuy].
 */
class ChatShopDialog(
    context: Context,
    private val products: RechargePackageBean?,
    private val onBuy: (String, Double, String) -> Any?,
) : BottomPopupView(context) {

    /** The views that the balance update writes to. */
    class Views(@JvmField val balanceText: AppCompatTextView, @JvmField val list: RecyclerView)

    var binding: Views? = null
    private val balanceUpdater = UiResultHandler(this, 6)
    private val balanceObserver = Observer<Int> { balanceUpdater.invoke(it) }

    override fun getImplLayoutId(): Int = R.layout.dialog_chat_shop

    override fun onCreate() {
        val views = Views(requireViewById(R.id.balanceText), requireViewById(R.id.dialogList))
        binding = views
        val adapter = MultiItemAdapter(4)
        adapter.setOnItemClickListener { packs, _, position ->
            val pack = packs.getItem(position) as RechargePackageChildBean? ?: return@setOnItemClickListener
            dismiss()
            onBuy(pack.sku_id, pack.new_price / 100.0, pack.name)
        }
        views.list.layoutManager = LinearLayoutManager(context)
        views.list.adapter = adapter
        adapter.setList(products?.list)
        views.balanceText.text = App.userInfo.balance.toString()
    }

    override fun onShow() {
        App.coins.observeForever(balanceObserver)
    }

    override fun onDismiss() {
        App.coins.removeObserver(balanceObserver)
    }
}
