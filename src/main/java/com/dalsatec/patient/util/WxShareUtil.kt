/*
 * Shares a stored WxShare to WeChat chat or Moments through ShareSDK. Scene 0 selects Wechat, and
 * every other value selects WechatMoments. setShareObject must be called first, because webpage
 * and image shares, and file shares to chat, return without action while no object is stored. Each
 * call builds fresh ShareParams from the stored object, so the object can be replaced between
 * shares.
 */
package com.dalsatec.patient.util

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.dalsatec.patient.wxapi.WxShare
import android.util.Log

/**
 * 微信分享
 */
object WxShareUtil {

    private var wxShare: WxShare? = null
    private var platformActionListener: PlatformActionListener? = null

    fun setShareObject(wxShare: WxShare) {
        this.wxShare = wxShare
    }

    fun setListener(platformActionListener: PlatformActionListener) {
        this.platformActionListener = platformActionListener;
    }

    fun shareWx(scene: Int) {
        if (wxShare == null) return
        val sp = Platform.ShareParams()
        sp.title = wxShare!!.title
        sp.text = wxShare!!.summary
        sp.url = wxShare!!.url
        sp.imageUrl = wxShare!!.imgurl
        // The share goes out as a web page card built from the title, summary, link and image URL.
        sp.shareType = Platform.SHARE_WEBPAGE

        val platform = when (scene) {
            0 -> ShareSDK.getPlatform(Wechat.NAME)
            else -> ShareSDK.getPlatform(WechatMoments.NAME)
        }
        // Only this method installs a default listener that just logs, and only when none was set.
        // Because it is stored in the field, later image and file shares reuse it as well.
        if (platformActionListener == null) {
            platformActionListener = object : PlatformActionListener {
                override fun onError(platform: Platform, i: Int, throwable: Throwable) {
                    //分享失败的回调
                    Log.d("ShareSDK", "分享失败的回调: $i,${throwable.message}")
                }

                override fun onComplete(
                    platform: Platform?,
                    i: Int,
                    hashMap: HashMap<String, Any>?
                ) {
                    //分享成功的回调
                    Log.d("ShareSDK", "分享成功的回调")
                }

                override fun onCancel(platform: Platform, i: Int) {
                    //取消分享的回调
                    Log.d("ShareSDK", "取消分享的回调")
                }

            };
        }
        platformActionListener?.let { platform.platformActionListener = it }
        //执行图文分享
        platform.share(sp)
    }

    fun shareImage(scene: Int) {
        if (wxShare == null) return
        val sp = Platform.ShareParams()
        sp.imagePath = wxShare!!.imageData
        sp.shareType = Platform.SHARE_IMAGE
        val platform =
            if (scene == 0) ShareSDK.getPlatform(Wechat.NAME) else ShareSDK.getPlatform(WechatMoments.NAME)
        // If no listener was set and shareWx has never run, image shares go out without any
        // callback.
        platformActionListener?.let { platform.platformActionListener = it }
        //执行图片分享
        platform.share(sp)
    }

    fun shareFile(scene: Int) {
        // Files can only be sent to chat. Any other scene shows a toast instead, even when no
        // share object is stored.
        if (scene == 0) {//朋友
            if (wxShare == null) return;
            val sp = Platform.ShareParams()
            sp.filePath = wxShare!!.filePath
            sp.shareType = Platform.SHARE_FILE
            sp.title = wxShare!!.fileName
            val platform = ShareSDK.getPlatform(Wechat.NAME)
            //监听分享
            platformActionListener?.let { platform.platformActionListener = it }
            //执行文件分享
            platform.share(sp)
        } else {//朋友圈
            MyToast.showToast("朋友圈不支持分享文件")
        }
    }
}
