/*
 * Saves one photo: mkdirs creates the folder if it is absent, createTempFile picks a name not yet
 * used there, compress writes the JPEG at quality 90, and the media scan then runs asynchronously
 * with no callback.
 */
package app.view

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import java.io.File

object PhotoSaver {
    /** Writes the bitmap as a new JPEG file into the folder path and tells the media store of it. */
    fun saveBitmap(context: Context, bitmap: Bitmap, path: String): File {
        val file = File.createTempFile("IMG_", ".jpg", File(path).apply { mkdirs() })
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        MediaScannerConnection.scanFile(context, arrayOf(file.path), null, null)
        return file
    }
}
