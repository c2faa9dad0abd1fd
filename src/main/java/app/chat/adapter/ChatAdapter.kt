/*
 * Backs a chat screen's RecyclerView by turning each Chat in one list into a row, with the layout
 * picked by the chat's custom_type: answers, question-and-answer exchanges, user messages, a
 * typing indicator, an intro or a notice. onCreateViewHolder builds the holder for a type and
 * first checks that its required child views exist. onBindViewHolder fills the holder and stores
 * the row position in each action view's tag, with this adapter as the click listener. onClick
 * reads that tag back, finds the chat and acts through the ChatsActivity reached via callbacks:
 * resending a message, toggling or requesting a translation, or copying text.
 * ChatAnimationListener drives the typing row's dots.
 */
package app.chat.adapter

import android.animation.ValueAnimator
import com.solranor.aichat.utils.ImageLoader
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.api.request.StreamChatTask
import app.callbacks.CallbackAdapter
import app.callbacks.IntroItemBinding
import app.callbacks.ChatLanguage
import androidx.core.content.ContextCompat
import appcontext.AppContextHolder
import coroutines.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import app.databinding.ActivityChatsBinding
import app.databinding.ImageTextRowBinding
import app.databinding.QuestionItemBinding
import app.databinding.ListChatAnswerLayoutBinding
import androidx.viewbinding.ViewBindings
import com.solranor.aichat.ToastSlot
import com.solranor.aichat.R
import com.solranor.aichat.base.App
import com.solranor.aichat.base.BaseActivity
import com.solranor.aichat.model.Chat
import com.solranor.aichat.utils.DimensionUtils
import com.blankj.utilcode.util.SpanUtils
import com.solranor.aichat.utils.RichTextFormatter
import com.solranor.aichat.view.ChatsActivity
import com.solranor.aichat.viewmodel.ChatsViewModel

/**
 * Serves as the click listener for every action view it binds, so one onClick handles them all by
 * view id.
 */
class ChatAdapter(activity: ChatsActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    View.OnClickListener {
    /**
     * Click handling runs only while this is set; its target is cast to ChatsActivity to reach the
     * activity's adapter, view model and list.
     */
    var callbacks: CallbackAdapter? = null
    /**
     * When true, answer rows hide their translate action on their next bind.
     */
    var actionsDisabled: Boolean = false

    /**
     * Loaded into the avatar of exchange, typing and answer rows on each bind.
     */
    var avatarUrl: String = ""
    /**
     * Backing list; indexes in it are the adapter positions stored in view tags and read back in
     * onClick.
     */
    val chats: ArrayList<Chat> = ArrayList()
    /**
     * The same list object as chats, not a copy, so a change made through either name shows in
     * both.
     */
    @JvmField
    val items: ArrayList<Chat> = chats
    /** The chat settings' auto-translate switch, as the activity holds it (ChatsCallback). */
    var isTimeUp = false
    /**
     * Built once from the activity's context and reused for every row.
     */
    val inflater: LayoutInflater = LayoutInflater.from(activity)
    /**
     * Read once when the adapter is made; when it equals "en", translate actions are hidden in
     * exchange, intro and answer rows.
     */
    val lang: String = ChatLanguage.getLanguage("")

    /**
     * Appends at the end, so the inserted position is the new last index; with 3 chats the new one
     * goes to index 3.
     */
    fun addChat(chat: Chat) {
        chats.add(chat)
        notifyItemInserted(chats.size - 1)
    }

    /**
     * Returns null instead of throwing when position is outside the list.
     */
    fun getChat(position: Int): Chat? =
        if (position in chats.indices) chats[position] else null

    /**
     * Out-of-range positions are ignored. Rows after the removed one shift up while their tags
     * still hold old positions, so the range change rebinds them; with 5 chats and position 1
     * removed, positions 1 to 3 are rebound.
     */
    fun removeChat(position: Int) {
        if (position in chats.indices) {
            chats.removeAt(position)
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, chats.size - position)
        }
    }

    /**
     * Replaces the chat at an existing position and rebinds that row; a position outside the list
     * does nothing.
     */
    fun updateChat(chat: Chat, position: Int) {
        if (position in chats.indices) {
            chats[position] = chat
            notifyItemChanged(position)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Stops the typing row's animator (see the TypingHolder bind).
        (holder.itemView.tag as? ValueAnimator)?.cancel()
        // The tag is cleared so the recycled view no longer holds the stopped animator.
        holder.itemView.tag = null
    }

    override fun getItemCount(): Int = chats.size

    /**
     * The chat's custom_type is the view type, so it decides which branch of onCreateViewHolder
     * builds the row: 1 to 6, with any other value falling back to an exchange row.
     */
    override fun getItemViewType(position: Int): Int = chats[position].custom_type

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        // pos is also written into action view tags below, and onClick uses it to find this chat
        // again.
        val chat = chats[pos]
        when (holder){
            is ExchangeHolder -> holder.binding.apply {
                val messageView = messageTextView
                val params = messageView.layoutParams as ConstraintLayout.LayoutParams
                val timeView = timeTextView
                // With a creation time, the label is shown and the message gets a 22 dp top margin
                // to sit below it; without one, the label is gone and the margin is 0.
                if (TextUtils.isEmpty(chat.created_time)) {
                    timeView.visibility = View.GONE
                    params.topMargin = 0
                } else {
                    timeView.visibility = View.VISIBLE
                    timeView.text = chat.created_time
                    params.topMargin = DimensionUtils.dpToPx(22)
                }
                // Assigning the params back makes the view apply the changed margin.
                messageView.layoutParams = params
                ImageLoader.loadAvatar(iconImageView, avatarUrl)
                // The translated text is shown while is_translate is set; if RichTextFormatter
                // throws, the unformatted text is shown instead.
                if (chat.is_translate) {
                    try {
                        answerTextView.text = RichTextFormatter.format(chat.answer_tran)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        answerTextView.text = chat.answer_tran
                    }
                } else {
                    try {
                        answerTextView.text = RichTextFormatter.format(chat.answer)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        answerTextView.text = chat.answer
                    }
                }
                messageView.text = chat.question
                translateButton.apply {
                    // Hidden for English; otherwise tagged with this position so onClick can find
                    // the chat.
                    isGone = lang == "en"
                    if (!isGone) {
                        tag = pos
                        setOnClickListener(this@ChatAdapter)
                    }
                }
                // The copy action is bound in every language.
                copyButton.apply {
                    tag = pos
                    setOnClickListener(this@ChatAdapter)
                }
            }
            is IntroHolder -> holder.binding.apply {
                val layout = iconButton
                val params = layout.layoutParams as RecyclerView.LayoutParams
                // The top margin is 23 dp only when App.userInfo.env is 1, and 0 otherwise.
                if (App.userInfo.env != 1) {
                    params.topMargin = 0
                } else {
                    params.topMargin = DimensionUtils.dpToPx(23)
                }
                layout.layoutParams = params
                txtIntro.let {
                    // SpanUtils styles the piece appended just before a setter, so the colour
                    // applies to the "INTRO." prefix and the intro text after it keeps the default
                    // colour.
                    SpanUtils.with(it).apply {
                        append("INTRO.")
                        setForegroundColor(ContextCompat.getColor(it.context, R.color.intro_prefix))
                        append(if (chat.is_translate) chat.answer_tran else chat.answer)
                    }.create()
                }
                txtTranslate.apply {
                    isGone = lang == "en"
                    if (!isGone) {
                        tag = pos
                        setOnClickListener(this@ChatAdapter)
                    }
                }
            }
            is UserMessageHolder -> holder.binding.apply {
                textView.text = chat.question
                // A send_status of 0 hides the icon. Any other status shows it and makes it
                // clickable, and onClick then resends the question.
                when (chat.send_status) {
                    0 -> iconImage.isGone = true
                    else -> iconImage.apply {
                        isGone = false
                        tag = pos
                        setOnClickListener(this@ChatAdapter)
                    }
                }
            }
            is TypingHolder -> {
                holder.binding.apply {
                    ImageLoader.loadAvatar(iconImage, avatarUrl)
                }
                // Steps through four dot frames every 1500 ms and restarts indefinitely. One
                // animator per row: the one of an earlier bind is stopped first, and
                // onViewRecycled stops it when the row leaves.
                (holder.itemView.tag as? ValueAnimator)?.cancel()
                holder.itemView.tag = ValueAnimator.ofInt(0, 1, 2, 3).apply {
                    duration = 1500
                    repeatMode = ValueAnimator.RESTART
                    repeatCount = ValueAnimator.INFINITE
                    // Mode 0 makes the listener turn each animated value into a dot string on this
                    // holder.
                    addUpdateListener(ChatAnimationListener(holder, 0))
                    start()
                }
            }
            is AnswerHolder -> {
                holder.binding.apply {
                    ImageLoader.loadAvatar(iconImage, avatarUrl)
                    // Both the translated and the original text go through RichTextFormatter, and
                    // the fallback below repeats the same is_translate choice when formatting
                    // throws.
                    try {
                        if (chat.is_translate) {
                            answerText.text = RichTextFormatter.format(chat.answer_tran)
                        } else {
                            answerText.text = RichTextFormatter.format(chat.answer)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        if (chat.is_translate) {
                            answerText.text = chat.answer_tran
                        } else {
                            answerText.text = chat.answer
                        }
                    }
                    val isEn = lang == "en"
                    translateText.apply {
                        // The translate action is hidden in English or while actionsDisabled is
                        // set.
                        if (isEn || actionsDisabled) {
                            visibility = View.GONE
                        } else {
                            visibility = View.VISIBLE
                            tag = pos
                            setOnClickListener(this@ChatAdapter)
                        }
                    }
                    // Copy stays available even while actionsDisabled is set.
                    copyText.apply {
                        tag = pos
                        setOnClickListener(this@ChatAdapter)
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Each branch reads the row position from the view's tag, set during bind, and does
        // nothing unless callbacks is set.
        v?.let {
            when (it.id) {
                // Resend: the user message's status is reset to 0, which hides its icon on rebind.
                // A typing row is then appended and scrolled to, and the question is streamed
                // again through the view model.
                R.id.btn_delete -> {
                    val pos = it.tag as Int
                    callbacks?.let {
                        val chat = chats[pos]
                        val question = chat.question
                        chat.send_status = 0

                        (it.target as ChatsActivity).apply {
                            chatAdapter?.let { adapter ->
                                adapter.updateChat(chat, pos)

                                // Placeholder reply shown as the typing indicator
                                if (typingChat == null) {
                                    typingChat = Chat(answer = "...", custom_type = 4)
                                }

                                // typingChat cannot be null here, because it was assigned just
                                // above if it was missing.
                                adapter.addChat(typingChat!!)
                                (binding as ActivityChatsBinding?)?.let {
                                    // Scrolls to the new last row, which is the typing indicator.
                                    it.postList?.smoothScrollToPosition(adapter.chats.size - 1)
                                }

                                (viewModel as ChatsViewModel?)?.let { model ->
                                    val characterId = characterDetail?.id
                                    // StreamChatTask gets the character id, the question and the
                                    // view model, and is launched in the view model's scope on the
                                    // IO dispatcher.
                                    CoroutineLauncher.launch(
                                        model.viewModelScope,
                                        Dispatchers.IO,
                                        0,
                                        StreamChatTask(characterId, question, model, null),
                                        2
                                    )
                                }
                            }
                        }
                    }
                }
                // Translate toggle: when both texts are empty a toast is shown. Otherwise
                // translatePosition records the row and the view switches between original and
                // translation, requesting a translation only when none is stored yet.
                R.id.btn_robot -> {
                    val pos = it.tag as Int
                    callbacks?.let {
                        val chat = chats[pos]
                        when {
                            chat.answer == "" && chat.answer_tran == "" -> {
                                val msg = (it.target as ChatsActivity).getString(R.string.no_message)
                                val app = AppContextHolder.app
                                // The toast held in ToastSlot is cancelled first, so repeated taps
                                // replace the message instead of queueing another.
                                ToastSlot.current?.cancel()
                                ToastSlot.current = Toast(app)
                                val toast = Toast.makeText(app, msg, Toast.LENGTH_SHORT)
                                ToastSlot.current = toast
                                toast.setText(msg)
                                ToastSlot.current!!.show()
                            }
                            else -> {
                                (it.target as ChatsActivity).apply {
                                    // Stored on the activity before any request, so it names the
                                    // row this translation belongs to.
                                    translatePosition = pos
                                    if (chat.is_translate) {
                                        chat.is_translate = false
                                        chatAdapter?.updateChat(chat, pos)
                                    } else {
                                        // With no stored translation, a loading state is shown and
                                        // the request sent depends on the row type.
                                        if (TextUtils.isEmpty(chat.answer_tran)) {
                                            BaseActivity.showLoading(3, this, null)
                                            // Type 1 chats without an id (id 0) send their text as
                                            // "first_message". Intro rows (type 5) send theirs as
                                            // "intro". All others are translated by chat id.
                                            when (chat.custom_type) {
                                                1 -> {
                                                    if (chat.id != 0) {
                                                        (viewModel as ChatsViewModel?)?.translateChat(
                                                            characterDetail?.id ?: 0, chat.id
                                                        )
                                                    } else {
                                                        (viewModel as ChatsViewModel?)?.translateText(
                                                            chat.answer, characterDetail?.id ?: 0, "first_message"
                                                        )
                                                    }
                                                }
                                                5 -> {
                                                    (viewModel as ChatsViewModel?)
                                                        ?.translateText(chat.answer, characterDetail?.id ?: 0,"intro")
                                                }
                                                else -> {
                                                    (viewModel as ChatsViewModel?)?.translateChat(
                                                        characterDetail?.id ?: 0, chat.id
                                                    )
                                                }
                                            }
                                        } else {
                                            // A stored translation is shown directly, without
                                            // another request.
                                            chat.is_translate = true
                                            chatAdapter?.updateChat(chat, pos)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Copy action: passes the row's text to DimensionUtils.copy and confirms with the
                // copy_succeed toast, replacing any toast still showing.
                R.id.btn_regenerate -> {
                    val pos = it.tag as Int
                    callbacks?.let {

                        val chat = chats[pos]
                        // The row's shown text is copied: the translation while it is shown, else the answer.
                        DimensionUtils.copy(if (chat.is_translate) chat.answer_tran else chat.answer)
                        val msg = (it.target as ChatsActivity).getString(R.string.copy_succeed)
                        val app = AppContextHolder.app
                        ToastSlot.current?.cancel()
                        ToastSlot.current = Toast(app)
                        val toast = Toast.makeText(app, msg, Toast.LENGTH_SHORT)
                        ToastSlot.current = toast
                        toast.setText(msg)
                        ToastSlot.current!!.show()
                    }
                }
            }
        }
    }

    /**
     * Types map to layouts: 1 answer, 2 and any unknown type an exchange, 3 user message, 4
     * typing, 5 intro, 6 notice. For types 1, 3, 4 and 5, required children are looked up in turn,
     * and the first missing one is named in the NullPointerException thrown.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        // Starts as chat_name because that is the last view checked for types 1 and 4. Every
        // earlier miss overwrites it, so a missing chat_name is still the one reported.
        var missingId = R.id.chat_name
        // Likewise, btn_robot is the last lookup for type 5, and a missing intro_text overwrites
        // it.
        var introMissingId = R.id.btn_robot
        return when (type) {
            1 -> {
                val view = inflater.inflate(R.layout.list_chat_answer_layout, parent, false)
                val copyView = ViewBindings.findChildViewById(view, R.id.btn_regenerate) as AppCompatTextView?
                if (copyView != null) {
                    val translateView = ViewBindings.findChildViewById(view, R.id.btn_robot) as AppCompatTextView?
                    if (translateView != null) {
                        val avatarView = ViewBindings.findChildViewById(view, R.id.chat_avatar) as AppCompatImageView?
                        if (avatarView != null) {
                            val answerView = ViewBindings.findChildViewById(view, R.id.chat_text) as AppCompatTextView?
                            if (answerView != null) {
                                // chat_name must exist, but it is not passed into the binding.
                                if ((ViewBindings.findChildViewById(view, R.id.chat_name) as AppCompatTextView?) != null) {
                                    val layout = view as ConstraintLayout
                                    return AnswerHolder(ListChatAnswerLayoutBinding(layout, answerView, translateView, avatarView, copyView))
                                }
                            } else {
                                missingId = R.id.chat_text
                            }
                        } else {
                            missingId = R.id.chat_avatar
                        }
                    } else {
                        missingId = R.id.btn_robot
                    }
                } else {
                    missingId = R.id.btn_regenerate
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            2 -> ExchangeHolder(QuestionItemBinding.inflate(inflater, parent))
            3 -> {
                val view = inflater.inflate(R.layout.list_chat_user_layout, parent, false)
                // Set before each lookup, so when a check fails it already names the missing view.
                var footerMissingId = R.id.btn_delete
                val deleteView = ViewBindings.findChildViewById(view, R.id.btn_delete) as AppCompatImageView?
                if (deleteView != null) {
                    footerMissingId = R.id.question_text
                    val questionView = ViewBindings.findChildViewById(view, R.id.question_text) as AppCompatTextView?
                    if (questionView != null) {
                        val layout = view as ConstraintLayout
                        return UserMessageHolder(ImageTextRowBinding(layout, deleteView, questionView))
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(footerMissingId))
            }
            4 -> {
                val view = inflater.inflate(R.layout.list_chat_typing_layout, parent, false)
                val avatarView = ViewBindings.findChildViewById(view, R.id.chat_avatar) as AppCompatImageView?
                if (avatarView != null) {
                    val dotsView = ViewBindings.findChildViewById(view, R.id.chat_text) as AppCompatTextView?
                    if (dotsView != null) {
                        if ((ViewBindings.findChildViewById(view, R.id.chat_name) as AppCompatTextView?) != null) {
                            val layout = view as ConstraintLayout
                            return TypingHolder(ImageTextRowBinding(layout, avatarView, dotsView))
                        }
                    } else {
                        missingId = R.id.chat_text
                    }
                } else {
                    missingId = R.id.chat_avatar
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            5 -> {
                val view = inflater.inflate(R.layout.list_chat_intro_layout, parent, false)
                val introView = ViewBindings.findChildViewById(view, R.id.intro_text) as AppCompatTextView?
                if (introView != null) {
                    val translateView = ViewBindings.findChildViewById(view, R.id.btn_robot) as AppCompatImageView?
                    if (translateView != null) {
                        val layout = view as ConstraintLayout
                        // The intro binding is filled field by field. The root layout also serves
                        // as iconButton, whose top margin is set on bind.
                        val binding = IntroItemBinding()
                        binding.root = layout
                        binding.txtIntro = introView
                        binding.txtTranslate = translateView
                        binding.iconButton = layout
                        return IntroHolder(binding)
                    }
                } else {
                    introMissingId = R.id.intro_text
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(introMissingId))
            }
            6 -> {
                val view = inflater.inflate(R.layout.list_chat_notice_layout, parent, false)
                // The notice row only needs notice_text to be present. Its holder keeps just the
                // root view, and onBindViewHolder has no branch for it.
                if ((ViewBindings.findChildViewById(view, R.id.notice_text) as AppCompatTextView?) == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.notice_text))
                }
                ViewItemHolder(view as LinearLayoutCompat)
            }
            else -> ExchangeHolder(QuestionItemBinding.inflate(inflater, parent))
        }
    }

    /**
     * With no payload the row is fully rebound. Only the first payload is read, and it is cast to
     * Int.
     */
    override fun onBindViewHolder(h: RecyclerView.ViewHolder, p: Int, pay: MutableList<Any>) {
        if (pay.isEmpty()) {
            onBindViewHolder(h, p)
        } else if ((pay[0] as Int) == 8668) {
            // Payload 8668 only refreshes the answer text
            if (h is AnswerHolder) {
                // Other holder types are left as they are for this payload. The answer text is
                // formatted from answer, not answer_tran, with the unformatted text as fallback.
                val chat = chats[p]
                try {
                    h.binding.answerText
                        .text = RichTextFormatter.format(chat.answer)
                } catch (e: Exception) {
                    e.printStackTrace()
                    h.binding.answerText
                        .text = chat.answer
                }
            }
        }
    }
}
