/*
 * Shows an app update prompt as an activity. start packs the download URL, force flag, release
 * notes and version into the Intent, and initView reads them back. Tapping update swaps the
 * buttons for a progress bar and downloads the APK under a name built from the login type. When
 * the download finishes, installApk opens the file of that name in the external cache with the
 * system installer through a FileProvider URI. Skipping records the version and closes; a forced
 * update hides the skip option.
 */
package com.dalsatec.patient.view

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import com.android.base.util.SpUtils
import com.dalsatec.patient.R
import com.dalsatec.patient.base.BaseBindingActivity
import com.dalsatec.patient.databinding.DialogUpdateBinding
import com.dalsatec.patient.util.DownloadProgressListener
import com.dalsatec.patient.util.DownloadUtil
import com.dalsatec.patient.util.UserTypeUtil
import java.io.File

class UpdateDialogActivity : BaseBindingActivity<DialogUpdateBinding>() {
    // Intent参数键及启动方法
    companion object {
        const val KEY_URL = "url"
        const val KEY_FORCEABLE = "forceable"
        const val KEY_CONTENT = "content"
        const val KEY_VERSION = "version"
        const val TAG = "UpdateDialogActivity"

        fun start(context: Context, url: String, forceable: Boolean, content: String, version: String) {
            val intent = Intent(context, UpdateDialogActivity::class.java)
            intent.putExtra(KEY_URL, url)
            intent.putExtra(KEY_FORCEABLE, forceable)
            intent.putExtra(KEY_CONTENT, content)
            intent.putExtra(KEY_VERSION, version)
            // FLAG_ACTIVITY_NEW_TASK is needed when start is called with a context that is not an
            // activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    private lateinit var url :String
    private lateinit var  content:String
    private lateinit var  version:String
    private var   forceable :Boolean = false
    override fun getViewBinding(): DialogUpdateBinding {
        return DialogUpdateBinding.inflate(layoutInflater)
    }

    override  fun initView() {
       intent.apply {
           url = getStringExtra(KEY_URL).toString()
           forceable  = getBooleanExtra(KEY_FORCEABLE,false)
           content = getStringExtra(KEY_CONTENT).toString()
           version = getStringExtra(KEY_VERSION).toString()
       }
        // Deletion, download and install all use this one name, so there is one APK file per login
        // type.
        val fileName:String =UserTypeUtil.getLoginType()+".apk"
        // Removes any APK left over from an earlier download before a new download writes the
        // file.
        deleteOldApk(fileName)
        binding.tvVersion.text =StringBuilder("V ").append(version).toString()
        // A forced update removes the skip link, leaving update as the only button choice.
        if(forceable){binding.tvSkip.visibility = View.GONE}
        binding.tvSkip.setOnClickListener {
            // Stores the skipped version under the skip_version key before closing.
            SpUtils.getInstance().putData("skip_version",version)
            finish()
        }
        binding.buttonUpdate.setOnClickListener {
            // The buttons stay hidden during the download; installApk shows them again only if the
            // installer cannot be started.
            binding.buttonGroup.visibility = View.GONE
            binding.progressbar.visibility = View.VISIBLE
            DownloadUtil.download(this,url,fileName,object : DownloadProgressListener{
                override fun onDownloadProgress(sumReaded: Long, content: Long, done: Boolean) {
                    // Percentage of bytes read over the total, computed on Long before toInt. For
                    // example, 512 of 2048 gives 100*512/2048 = 25.
                    binding.progressbar.progress = (100*sumReaded/content).toInt()
                }

                override fun onDownloadResult(sumReaded: Long, content: Long, done: Boolean) {
                   installApk(fileName)
                }

                override fun onFailResponse() {
                    // A failed download closes the activity instead of restoring the buttons.
                    finish()
                }

            })
        }
        // Each segment separated by <br> becomes its own row, so notes without <br> give a single
        // row.
        val  split = content.split("<br>")
        for (item in split){
                binding.contentLayout.addView(createChildView(item))
        }
    }

    private fun createChildView(str: String):View{
        val childView =View.inflate(this,R.layout.item_update_info,null) as ConstraintLayout
        childView.findViewById<TextView>(R.id.tv_info).text = str
        return childView
    }
    /**
     * The FileProvider content URI plus the read-grant flag let the installer read the APK in this
     * app's cache. getUriForFile throws if the authority matches no provider declared in the
     * manifest; the catch then hides the progress bar and shows the buttons again.
     */
    internal fun installApk(fileName: String) {
        try {
            val updateFile = File(externalCacheDir, fileName)
            Log.d("TAG", "installApk: $updateFile")
            val installApk = Intent(Intent.ACTION_VIEW)
            //参数设置
            installApk.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            val apkURI = FileProvider.getUriForFile(
                this,
                packageName + ".flutter_inappwebview.fileprovider", updateFile
            )
            Log.d("TAG", "onReceive: " + apkURI + " ")
            installApk.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            installApk.setDataAndType(apkURI, "application/vnd.android.package-archive");
            startActivity(installApk)
        } catch (e: Exception) {
            e.printStackTrace()
            binding.progressbar.visibility = View.GONE
            binding.buttonGroup.visibility = View.VISIBLE
        }

    }
    /**
     * Delete failures are only logged, and the update flow goes on.
     */
    private fun deleteOldApk(fileName:String){
        try {
            val updateFile = File(externalCacheDir, fileName)
            if (updateFile.exists()) {
                Log.d("TAG", "deleteOldApk: $updateFile")
                updateFile.delete()
            }
        }catch (e:Exception){
            e.printStackTrace()

        }
    }

}
