/*
 * A WebChromeClient for WebViewActivity that answers page file-input requests with camera captures
 * and mirrors page load progress in the activity's progress bar. For video or image inputs it
 * first asks OkPermission for the matching camera permission group, then starts a PhotoSelector
 * capture and hands the result back through the WebView's ValueCallback. Progress updates write
 * straight into the activity's shared progressBar.
 */
package com.obrinor.eride.ui.common

import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.kelin.logger.Logger
import com.kelin.okpermission.OkPermission
import com.kelin.photoselector.PhotoSelector
import com.kelin.photoselector.model.toUri

class FileChooserChromeClient(private val activity: WebViewActivity) : WebChromeClient() {
    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // Only the first accept type selects the capture mode; null params or an empty list answer
        // with an empty pick.
        fileChooserParams?.acceptTypes?.firstOrNull()?.also { acceptType ->
            Logger.system(javaClass.simpleName)?.i("============$acceptType")
            when (acceptType) {
                "video/*" -> {
                    // A denied permission reports a cancelled pick; otherwise the video capture is started.
                    OkPermission.with(activity).addDefaultPermissions(*OkPermission.permission_group.CAMERA_FOR_VIDEO).checkAndApply { granted, _ ->
                        if (!granted) filePathCallback?.onReceiveValue(arrayOf()) else PhotoSelector.takeVideo(activity, -1) {
                            if (it != null) {
                                // A captured file is converted to a Uri and returned as a
                                // one-element array; a null result is answered with an empty
                                // array, which the WebView treats as a cancelled pick.
                                filePathCallback?.onReceiveValue(arrayOf(it.toUri(activity)))
                            } else {
                                filePathCallback?.onReceiveValue(arrayOf())
                            }
                        }
                    }
                }

                "image/*" -> {
                    // The image branch mirrors the video branch, but with the photo permission
                    // group and a photo capture.
                    OkPermission.with(activity).addDefaultPermissions(*OkPermission.permission_group.CAMERA_FOR_PICTURE).checkAndApply { requestCameraPermission, _ ->
                        if (requestCameraPermission) {
                            PhotoSelector.takePhoto(activity, -1) {
                                if (it != null) {
                                    filePathCallback?.onReceiveValue(arrayOf(it.toUri(activity)))
                                } else {
                                    filePathCallback?.onReceiveValue(arrayOf())
                                }
                            }
                        } else {
                            activity.finish()
                        }
                    }
                }

                else -> filePathCallback?.onReceiveValue(arrayOf())
            }
        } ?: filePathCallback?.onReceiveValue(arrayOf())
        // Returning true tells the WebView this client has taken the request, so every path above
        // is expected to answer filePathCallback.
        return true
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // At 100 or more, the bar is hidden and its last progress value is kept. Below that, the
        // progress is set before the bar is shown, so 40 displays a visible bar at 40.
        activity.progressBar.visibility = if (newProgress >= 100) {
            View.GONE
        } else {
            activity.progressBar.progress = newProgress
            View.VISIBLE
        }
    }
}
