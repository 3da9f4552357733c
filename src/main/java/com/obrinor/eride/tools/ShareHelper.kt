/*
 * Shares web links, images and mini-program cards to WeChat chats or Moments through UMeng's
 * ShareAction. Every public method first resolves the ShareTarget with getShareMedia. If WeChat is
 * not installed, that method shows a toast and returns null, and the ?.run skips the share;
 * otherwise the resolved SHARE_MEDIA is the receiver passed to setPlatform. In debug builds the
 * mini-program methods call Config.setMiniPreView before sharing.
 */
package com.obrinor.eride.tools

import android.app.Activity
import android.graphics.Bitmap
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.EnvConfig
import com.obrinor.eride.R
import com.obrinor.eride.model.ShareTarget
import com.umeng.socialize.Config
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.umeng.socialize.media.UMWeb
import java.io.File

/**
 *
 * 分享帮助类
 */
object ShareHelper {
  /**
   * Sends a link card whose thumbnail is the bundled app logo.
   */
  fun shareUrl(activity: Activity, url: String, shareTitle: String, desc: String, target: ShareTarget) {
    getShareMedia(activity, target)?.run {
      ShareAction(activity)
          .withMedia(UMWeb(url).apply {
            title = shareTitle
            description = desc
            setThumb(UMImage(activity, R.drawable.ic_app_logo_80))
          })
          .setPlatform(this)
          .share()
    }
  }

  /**
   * Both targets check that WEIXIN is installed, since Moments is reached through the same app.
   * The when has no else branch, so it must cover every ShareTarget, and a new target needs its
   * own branch here.
   */
  private fun getShareMedia(activity: Activity, target: ShareTarget): SHARE_MEDIA? {
    return when (target) {
      ShareTarget.WEI_CHAT -> {
        if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
          SHARE_MEDIA.WEIXIN
        } else {
          ToastUtil.showShortToast(R.string.not_install_wx_tip)
          null
        }
      }
      ShareTarget.CIRCLE_FRIENDS -> {
        if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
          SHARE_MEDIA.WEIXIN_CIRCLE
        } else {
          ToastUtil.showShortToast(R.string.not_install_wx_tip)
          null
        }
      }
    }
  }

  /**
   * Shares an image read from a file; the overload below takes an in-memory bitmap instead.
   */
  fun shareImage(activity: Activity, imageFile: File, target: ShareTarget) {
    getShareMedia(activity, target)?.run {
      ShareAction(activity)
          .withMedia(UMImage(activity, imageFile))
          .setPlatform(this)
          .share()
    }
  }

  fun shareImage(activity: Activity, imageBitmap: Bitmap, target: ShareTarget) {
    getShareMedia(activity, target)?.run {
      ShareAction(activity)
          .withMedia(UMImage(activity, imageBitmap))
          .setPlatform(this)
          .share()
    }
  }

  /**
   * A mini-program share with a bundled thumbnail; the web page for clients without mini-programs
   * is the env's web base, and the title doubles as the description.
   */
  fun shareApplet(activity: Activity, target: ShareTarget, shareTitle: String, thumb: Int, pagePath: String, appletId: String) {
    // Shares the preview build of the mini-program when running a debug build.
    if (EnvConfig.IS_DEBUG) {
      Config.setMiniPreView()
    }
    getShareMedia(activity, target)?.run {
      ShareAction(activity)
          .withMedia(UMMin(EnvConfig.env.WEB_BASE_URL).apply {
            setThumb(UMImage(activity, thumb))
            title = shareTitle
            description = shareTitle
            setPath(pagePath)
            userName = appletId
          })
          .setPlatform(this)
          .share()
    }
  }

  /**
   * Works like the overload above, but takes a fallback page URL from the caller, a separate
   * description, and the thumbnail as a string instead of a drawable resource.
   */
  fun shareApplet(activity: Activity, target: ShareTarget, defUrl: String, shareTitle: String, desc: String, thumb: String, pagePath: String, appletId: String) {
    if (EnvConfig.IS_DEBUG) {
      Config.setMiniPreView()
    }
    getShareMedia(activity, target)?.run {
      ShareAction(activity)
          .withMedia(UMMin(defUrl).apply {
            setThumb(UMImage(activity, thumb))
            title = shareTitle
            description = desc
            //    小程序页面路径
            setPath(pagePath);
            //    小程序原始id
            userName = appletId
          })
          .setPlatform(this)
          .share()
    }
  }

}
