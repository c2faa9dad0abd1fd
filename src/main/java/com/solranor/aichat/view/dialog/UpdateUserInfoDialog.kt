package com.solranor.aichat.view.dialog

import android.content.Context
import android.net.Uri
import com.solranor.aichat.utils.ImageLoader
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import com.lxj.xpopup.core.CenterPopupView
import com.solranor.aichat.R
import java.io.File

/**
 * Profile set-up (first login, Mine tab): an avatar and a nickname. A tap on the avatar offers the
 * host's camera ([onCamera]) or the library ([onLibrary], else the dialog's own picker); a picture
 * handed to [setAvatar] is shown and kept. Save hands (nickname, avatar file path) to [onUpload]
 * when there is one, else (nickname, "") to [onNickname]. [onDim] is told when the dialog shows
 * (true) and goes (false); [onDone] runs after it is gone.
 */
class UpdateUserInfoDialog(
    context: Context,
    private var nickname: String?,
    private val onDim: (Boolean) -> Any?,
    private val onUpload: (String?, String) -> Any?,
    private val onNickname: (String?, String) -> Any?,
    private val onDone: () -> Any?,
) : CenterPopupView(context) {

    private var avatarPath: String? = null
    private var nicknameView: AppCompatEditText? = null
    private var avatarView: AppCompatImageView? = null
    private var picker: ActivityResultLauncher<String>? = null
    var onCamera: () -> Any? = {}
    var onLibrary: (() -> Any?)? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_update_user_info

    override fun onCreate() {
        nicknameView = requireViewById(R.id.dialogNickname)
        avatarView = requireViewById(R.id.dialogAvatar)
        loadNickname(nickname.orEmpty())
        picker = (context as? ComponentActivity)?.activityResultRegistry
            ?.register("update_user_info_avatar", ActivityResultContracts.GetContent()) { uri -> uri?.let { setAvatar(it) } }
        avatarView?.setOnClickListener {
            CameraOrLibraryDialog(context, onCamera) { onLibrary?.invoke() ?: picker?.launch("image/*") }.show()
        }
        requireViewById<android.view.View>(R.id.dialogConfirm).setOnClickListener {
            val name = nicknameView?.text?.toString()?.trim()
            val path = avatarPath
            if (path != null) onUpload(name, path) else onNickname(name, "")
            dismiss()
        }
    }

    /** Shows [nickname] in the input. */
    fun loadNickname(nickname: String) {
        this.nickname = nickname
        nicknameView?.setText(nickname)
    }

    /** Copies the picture into the cache, where the upload reads it from, and shows it. */
    fun setAvatar(uri: Uri) {
        val file = File(context.cacheDir, "avatar_${System.currentTimeMillis()}.jpg")
        context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return
        avatarPath = file.absolutePath
        ImageLoader.loadAvatar(avatarView, file.absolutePath)
    }

    override fun onShow() {
        onDim(true)
    }

    override fun onDismiss() {
        onDim(false)
        onDone()
    }
}
