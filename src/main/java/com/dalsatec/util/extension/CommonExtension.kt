package com.dalsatec.util.extension

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import java.io.File
import java.io.FileOutputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

private const val TAG = "CommonExtension"

/**
 * The color of a color resource id, e.g. `R.color.white.toColor(context)`.
 */
fun Int.toColor(context: Context): Int = ContextCompat.getColor(context, this)

/**
 * Same as [Int.toColor], written as `toColor(R.color.white, context)`.
 */
@JvmName("toColorOf")
fun toColor(@ColorRes resId: Int, context: Context): Int = ContextCompat.getColor(context, resId)

/**
 * Two-digit text for a month, day, hour or minute: 3 gives "03", 12 gives "12".
 */
fun Int.addZero(): String = if (this in 0..9) "0$this" else toString()

/**
 * A server date-time such as "2024-03-07T09:30:00" shown with a space instead of the "T". Null
 * gives "".
 */
fun String?.trimT(): String = this?.replace('T', ' ') ?: ""

/**
 * Short text for a count: below 10,000 the number itself, from 10,000 on in units of ten thousand
 * with at most one decimal, cut not rounded ("w"): 9999 gives "9999", 12345 gives "1.2w", 20000
 * gives "2w".
 */
fun Int.toUnit(): String {
    if (this < 10000) return toString()
    return BigDecimal(this).divide(BigDecimal(10000), 1, RoundingMode.DOWN)
        .stripTrailingZeros().toPlainString() + "w"
}

/**
 * Re-formats a date text from oldPattern to newPattern, e.g. "20240307" to "2024-03-07" with the
 * defaults, or to "03-07" with newPattern = "MM-dd".
 *
 * @return the re-formatted date, or null when the text is null or does not match oldPattern
 */
fun String?.formatDate(oldPattern: String = "yyyyMMdd", newPattern: String = "yyyy-MM-dd"): String? {
    if (this.isNullOrEmpty()) return null
    return try {
        val parser = SimpleDateFormat(oldPattern, Locale.getDefault()).apply { isLenient = false }
        val date = parser.parse(this) ?: return null
        SimpleDateFormat(newPattern, Locale.getDefault()).format(date)
    } catch (e: ParseException) {
        null
    } catch (e: IllegalArgumentException) {
        null
    }
}

/**
 * Saves the bitmap as a PNG in the public Pictures folder, where the gallery shows it (through
 * MediaStore on Android 10+, as a scanned file before that).
 *
 * @return the saved image's Uri, or null when it could not be written
 */
fun Bitmap.saveToAlbum(context: Context, fileName: String): Uri? {
    val resolver = context.contentResolver
    return try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                put(MediaStore.Images.Media.IS_PENDING, 1)
            }
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
            val written = resolver.openOutputStream(uri)?.use { compress(Bitmap.CompressFormat.PNG, 100, it) } ?: false
            if (!written) {
                resolver.delete(uri, null, null)
                return null
            }
            values.clear()
            values.put(MediaStore.Images.Media.IS_PENDING, 0)
            resolver.update(uri, values, null, null)
            uri
        } else {
            @Suppress("DEPRECATION")
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            if (!dir.exists() && !dir.mkdirs()) return null
            val file = File(dir, fileName)
            val written = FileOutputStream(file).use { compress(Bitmap.CompressFormat.PNG, 100, it) }
            if (!written) return null
            MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), arrayOf("image/png"), null)
            Uri.fromFile(file)
        }
    } catch (e: Exception) {
        Log.e(TAG, "saveToAlbum: $fileName", e)
        null
    }
}

/**
 * Saves the bitmap as a PNG in the app's own pictures folder (external files dir, or the internal
 * files dir when there is none), e.g. to hand the path to a share.
 *
 * @return the absolute path of the file, or null when it could not be written
 */
fun Bitmap.saveAppPrivateFile(context: Context, fileName: String): String? {
    return try {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(context.filesDir, "pictures")
        if (!dir.exists() && !dir.mkdirs()) return null
        val file = File(dir, fileName)
        val written = FileOutputStream(file).use { compress(Bitmap.CompressFormat.PNG, 100, it) }
        if (written) file.absolutePath else null
    } catch (e: Exception) {
        Log.e(TAG, "saveAppPrivateFile: $fileName", e)
        null
    }
}
