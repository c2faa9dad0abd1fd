/*
 * Robolectric test that inflates three layouts through DataBindingUtil and checks that each yields
 * the expected binding class and that bound values reach the views. For the login layout only the
 * class is checked. The profile and character detail layouts get a bean set;
 * executePendingBindings applies it, and the test reads the resulting texts.
 */
package com.solranor.aichat

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.CharacterDetailBinding
import app.databinding.ActivityLoginBindingImpl
import app.databinding.UserInfoBinding
import com.solranor.aichat.model.CharacterDetailBean
import com.solranor.aichat.model.GlobalUserInfoBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingTest {
    /**
     * An AppCompat theme is wrapped around the application so that layouts using AppCompat
     * attributes can inflate.
     */
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
    )

    /**
     * Inflates with no parent and without attaching; the binding type comes from the call site.
     */
    private fun <T : ViewDataBinding> inflate(layout: Int): T = DataBindingUtil.inflate(inflater, layout, null, false)

    @Test
    fun eachScreenGetsItsBindingAndShowsWhatIsBound() {
        assertTrue(inflate<ViewDataBinding>(R.layout.activity_login) is ActivityLoginBindingImpl)

        val mine = inflate<ViewDataBinding>(R.layout.fragment_mine)
        assertTrue(mine is UserInfoBinding)
        (mine as UserInfoBinding).userInfo = GlobalUserInfoBean(id = 42, nickname = "Mia")
        mine.executePendingBindings()
        // The id 42 is shown with the ID: prefix, so the text reads ID:42.
        assertEquals("ID:42", mine.textView3.text.toString())

        val detail = inflate<CharacterDetailBinding>(R.layout.activity_character_detail)
        val bean = CharacterDetailBean(name = "Aria", message_value = 12, user_intimacy = 3)
        detail.setCharacterDetail(bean)
        detail.executePendingBindings()
        assertEquals("Aria", detail.nameText.text.toString())
        // The price 12 is shown with its unit, giving "12 flowers/Message".
        assertEquals("12 flowers/Message", detail.flowerPriceText.text.toString())
        // The view is expected to follow a change made on the bean after binding: intimacy goes
        // from 3 to 7 and must show as "7" after the next executePendingBindings.
        bean.user_intimacy = 7
        detail.executePendingBindings()
        assertEquals("7", detail.intimacyText.text.toString())
    }
}
