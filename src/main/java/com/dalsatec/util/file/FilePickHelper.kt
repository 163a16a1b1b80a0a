/*
 * Resolves a picker Uri to a readable path in up to three steps: a file Uri's own path, then a
 * path looked up in the provider's MediaStore data column, then a copy of the content under
 * cacheDir/picked. getFilePath fixes that order. directPath chooses the lookup by document
 * authority, and dataColumn runs the query. copyToCache and displayName make the fallback copy.
 * The object keeps no state besides its log tag, so calls are independent. Each cached copy stays
 * on disk, and a later pick with the same display name overwrites it.
 */
package com.dalsatec.util.file

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import java.io.File
import java.io.FileOutputStream

/**
 * Turns a Uri returned by a file or image picker into a readable file path, for code that only
 * takes paths (e.g. decoding a QR code from a picked image).
 */
object FilePickHelper {

    private const val TAG = "FilePickHelper"

    /**
     * The file path behind uri: a file Uri gives its path; a content or document Uri gives the
     * MediaStore path when it still exists and is readable, otherwise the content is copied into
     * cacheDir/picked and that copy's path is returned.
     *
     * @return the path, or null when the content cannot be read
     */
    @JvmStatic
    fun getFilePath(context: Context, uri: Uri): String? {
        if (ContentResolver.SCHEME_FILE.equals(uri.scheme, ignoreCase = true)) {
            return uri.path
        }
        // Any scheme other than file or content has no local content to read, so null is returned
        // without querying anything.
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.scheme, ignoreCase = true)) {
            return null
        }
        // Any exception from the provider lookup is logged and treated like a missing path, so the
        // copy below still gets its chance.
        val direct = try {
            directPath(context, uri)
        } catch (e: Exception) {
            Log.w(TAG, "getFilePath: no direct path for $uri", e)
            null
        }
        // A path the MediaStore still lists can point to a file that is gone or that this app may
        // not open; canRead sends both cases on to the copy.
        if (direct != null && File(direct).canRead()) {
            return direct
        }
        return copyToCache(context, uri)
    }

    private fun directPath(context: Context, uri: Uri): String? {
        // Document Uris are decoded from their document ID according to the provider authority; an
        // unknown authority gives null and so leads to the copy.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            val docId = DocumentsContract.getDocumentId(uri)
            when (uri.authority) {
                "com.android.externalstorage.documents" -> {
                    // An ID such as primary:DCIM/a.jpg becomes the external storage directory plus
                    // DCIM/a.jpg; IDs of any other volume give null.
                    val parts = docId.split(":", limit = 2)
                    if (parts.size == 2 && "primary".equals(parts[0], ignoreCase = true)) {
                        @Suppress("DEPRECATION")
                        return File(Environment.getExternalStorageDirectory(), parts[1]).absolutePath
                    }
                    return null
                }
                "com.android.providers.downloads.documents" -> {
                    // An ID such as raw:/sdcard/Download/a.pdf already holds the path. A numeric
                    // ID such as 42 is looked up as row 42 of the public downloads table, and any
                    // other form gives null.
                    if (docId.startsWith("raw:")) return docId.removePrefix("raw:")
                    val id = docId.toLongOrNull() ?: return null
                    val contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), id)
                    return dataColumn(context, contentUri, null, null)
                }
                "com.android.providers.media.documents" -> {
                    val parts = docId.split(":", limit = 2)
                    if (parts.size != 2) return null
                    // An ID such as image:42 selects the images table and matches the row whose
                    // _ID is 42; an unrecognised type prefix searches the general external files
                    // table instead.
                    val contentUri = when (parts[0]) {
                        "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        else -> MediaStore.Files.getContentUri("external")
                    }
                    return dataColumn(context, contentUri, "${MediaStore.MediaColumns._ID}=?", arrayOf(parts[1]))
                }
            }
            return null
        }
        // A content Uri that is not a document Uri is queried directly for its data column.
        return dataColumn(context, uri, null, null)
    }

    /**
     * Reads the data column of the first matching row. It gives null when the query returns no
     * cursor, no rows or no such column, and finally closes the cursor even when the query throws.
     */
    @Suppress("DEPRECATION")
    private fun dataColumn(context: Context, uri: Uri, selection: String?, args: Array<String>?): String? {
        val column = MediaStore.MediaColumns.DATA
        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(uri, arrayOf(column), selection, args, null)
            if (cursor != null && cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(column)
                if (index >= 0) return cursor.getString(index)
            }
        } finally {
            cursor?.close()
        }
        return null
    }

    private fun copyToCache(context: Context, uri: Uri): String? {
        return try {
            // If the folder cannot be created, FileOutputStream throws below and the catch turns
            // that into null.
            val dir = File(context.cacheDir, "picked").apply { mkdirs() }
            // Without a usable display name the copy is named picked_ followed by the current
            // millisecond clock value.
            val file = File(dir, displayName(context, uri) ?: "picked_${System.currentTimeMillis()}")
            val input = context.contentResolver.openInputStream(uri) ?: return null
            // use closes both streams even when the copy fails partway, and the partial file is
            // then left behind while null is returned.
            input.use { inp -> FileOutputStream(file).use { out -> inp.copyTo(out) } }
            file.absolutePath
        } catch (e: Exception) {
            Log.e(TAG, "copyToCache: $uri", e)
            null
        }
    }

    /**
     * Asks the provider for the OpenableColumns display name; this query is not wrapped here, so
     * its exceptions end in copyToCache's catch.
     */
    private fun displayName(context: Context, uri: Uri): String? {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (index >= 0) {
                    // Keep only the last path segment, so a name cannot point outside the folder.
                    return cursor.getString(index)?.substringAfterLast('/')?.takeIf { it.isNotBlank() }
                }
            }
        }
        return null
    }
}
