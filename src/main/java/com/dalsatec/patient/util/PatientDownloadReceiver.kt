/*
 * Handles the download-complete broadcast by looking up the finished download in DownloadManager.
 * If that download succeeded, it opens the package installer on the downloaded file. The file
 * reaches the installer as a FileProvider content URI with read permission granted, not as a raw
 * file path.
 */
package com.dalsatec.patient.util

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.core.content.FileProvider
import java.io.File

/**
 * Flutter下载apk监听然安装
 */
class PatientDownloadReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
            // The value -1 is the fallback when the extra is missing, and the query then filters
            // on that id.
            val downloadId: Long = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)

            val downloadManager =
                context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val query =
                DownloadManager.Query().apply { setFilterById(downloadId) }
            val cursor = downloadManager.query(query)
            // use closes the cursor after reading. Only the first row is read because the filter
            // matches a single id.
            cursor.use { if (cursor.moveToFirst()) {
                if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                    val uriString =
                        cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))

                    val apkUri = Uri.parse(uriString)
                    // The local URI's path is turned back into a File so that FileProvider can map
                    // it to a content URI.
                    val file = File(apkUri.path)
                    val installIntent = Intent(Intent.ACTION_VIEW).apply {
                        // NEW_TASK is needed because startActivity is called from a receiver
                        // context rather than an activity.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        // The authority is the package name plus
                        // ".flutter_inappwebview.fileprovider". The file must lie under a path
                        // that this provider declares, otherwise getUriForFile throws
                        // IllegalArgumentException.
                        val fileUri = FileProvider.getUriForFile(
                            context!!,
                            "${context.packageName}.flutter_inappwebview.fileprovider",
                            file
                        )
                        Log.d("TAG", "onReceive: $fileUri ")
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        setDataAndType(fileUri, "application/vnd.android.package-archive")
                    }
                    context!!.startActivity(installIntent)
                }
            } }
        }
    }
}
