package com.solranor.aichat.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider
import java.io.File

/**
 * Takes a photo with the camera app into a new file of the cache (`pictures/<name>.jpg`, shared through
 * the app's FileProvider); gives the file's Uri, or null when no photo was taken.
 */
class TakePictureContract : ActivityResultContract<String, Uri?>() {
    private var file: File? = null

    override fun createIntent(context: Context, input: String): Intent {
        val dir = File(context.cacheDir, "pictures").apply { mkdirs() }
        val target = File(dir, "$input.jpg").also { file = it }
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", target)
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        val target = file
        return if (resultCode == Activity.RESULT_OK && target != null && target.length() > 0) Uri.fromFile(target) else null
    }
}
