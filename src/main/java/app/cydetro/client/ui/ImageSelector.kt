package app.cydetro.client.ui

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import app.cydetro.client.R
import app.cydetro.client.data.models.ImageData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URLConnection

/** The largest image that is sent. */
const val MAX_IMAGE_SIZE = 4 * 1024 * 1024

/**
 * An image that cannot be sent; [text] tells why.
 */
class ImageFailure(@param:StringRes val text: Int) : Exception()

/**
 * Picks a file (ACTION_GET_CONTENT of the given type) in a chooser with the given title.
 */
class ImageSelector(@param:StringRes private val title: Int) : ActivityResultContracts.GetContent() {
    override fun createIntent(context: Context, input: String): Intent =
        Intent.createChooser(super.createIntent(context, input), context.getString(title))
}

/**
 * Reads the image that [uri] names, off the main thread; its type comes from the resolver, else
 * from its first bytes.
 */
suspend fun ContentResolver.readImage(uri: Uri): ImageData = withContext(Dispatchers.IO) {
    // The whole file is read into memory before any check; a null stream throws here.
    val bytes = openInputStream(uri)!!.use { it.readBytes() }
    // The stream guess reads the first bytes and gives null when it cannot tell the type.
    val type = getType(uri) ?: URLConnection.guessContentTypeFromStream(bytes.inputStream())
    // A null type fails this test too, so an unknown type is refused.
    if (type?.startsWith("image/") != true) throw ImageFailure(R.string.image_failure_unknown_type)
    // The limit is 4 * 1024 * 1024 = 4194304 bytes; a 5 MiB file is read in full, then refused.
    if (bytes.size > MAX_IMAGE_SIZE) throw ImageFailure(R.string.image_failure_file_size)
    ImageData(uri.lastPathSegment ?: "image", type, bytes)
}
