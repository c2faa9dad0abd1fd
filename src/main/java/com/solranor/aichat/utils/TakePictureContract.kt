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
 * Takes a photo with the camera app into a cache file named by the input (".jpg" added); the result is
 * that file's content Uri, or null when the photo was not taken.
 */
class TakePictureContract : ActivityResultContract<String, Uri?>() {
    private var output: Uri? = null

    override fun createIntent(context: Context, input: String): Intent {
        val dir = File(context.cacheDir, "pictures").apply { mkdirs() }
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(dir, "$input.jpg"))
        output = uri
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        if (resultCode == Activity.RESULT_OK) output else null
}
