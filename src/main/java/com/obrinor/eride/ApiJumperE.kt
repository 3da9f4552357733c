/*
 * Sends an ApiJumper to a screen chosen by its jumpType. Image previews read the "url" extra and
 * open either video playback or photo preview. The other named types copy extras, set the "page"
 * key to a fixed page name and pass the map to PathRouter, which builds a router and jumps. Any
 * other type hands extras to PathRouter unchanged. Each step is a safe call, so null extras or a
 * null result from PathRouter.from ends the jump quietly.
 */
package com.obrinor.eride

import android.content.Context
import com.obrinor.eride.domain.model.ApiJumper
import com.obrinor.eride.domain.model.isVideoUrl
import com.obrinor.eride.domain.typemodel.JumpType
import com.obrinor.eride.router.PathRouter

fun ApiJumper.startJump(context: Context) {
    when (jumpType) {
        JumpType.IMAGE_PREVIEW -> {
            // Nothing happens if extras is null or has no "url" entry. Any value is turned into
            // text with toString before the video check.
            this@startJump.extras?.get("url")?.toString()?.let {
                if (it.isVideoUrl()) {
                    Navigator.playVideo(context , it)
                }else{
                    Navigator.jumpToPhotoPreviewPage(context , it)
                }
            }
        }

        JumpType.TEST_DRIVE -> {
            // toMutableMap builds a new map, so the receiver's extras are left as they are. put
            // replaces any "page" value the extras already held, so these types always route to
            // their fixed page.
            extras?.toMutableMap()?.apply {
                put("page", "com.obrinor.eride.TestDrive")
            }?.let {
                PathRouter.from(it)
            }?.createRouter()?.jump(context)
        }

        JumpType.GAMBIT -> {
            extras?.toMutableMap()?.apply {
                put("page", "com.obrinor.eride.UgcGambit")
            }?.let {
                PathRouter.from(it)
            }?.createRouter()?.jump(context)
        }

        JumpType.APPLET -> {
            extras?.toMutableMap()?.apply {
                put("page", "com.obrinor.eride.WxApplet")
            }?.let {
                PathRouter.from(it)
            }?.createRouter()?.jump(context)
        }

        JumpType.POST -> {
            extras?.toMutableMap()?.apply {
                put("page", "com.obrinor.eride.PostDetail")
            }?.let {
                PathRouter.from(it)
            }?.createRouter()?.jump(context)
        }

        JumpType.COMMODITY_LIST -> {
            extras?.toMutableMap()?.apply {
                put("page", "com.obrinor.eride.CommodityList")
            }?.let {
                PathRouter.from(it)
            }?.createRouter()?.jump(context)
        }

        JumpType.COMMODITY -> {
            extras?.toMutableMap()?.apply {
                put("page", "com.obrinor.eride.CommodityDetail")
            }?.let {
                PathRouter.from(it)
            }?.createRouter()?.jump(context)
        }

        JumpType.WEB -> {
            extras?.toMutableMap()?.apply {
                put("page", "com.obrinor.eride.WebPage")
            }?.let {
                PathRouter.from(it)
            }?.createRouter()?.jump(context)
        }

        else -> {
            // extras goes in as it is, possibly null, with no "page" override. The destination
            // therefore depends only on what PathRouter.from finds in it.
            PathRouter.from(extras)?.createRouter()?.jump(context)
        }
    }
}
