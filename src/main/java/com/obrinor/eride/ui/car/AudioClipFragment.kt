/*
 * Lets the user save an audio clip as a car sound: the clip Uri from the navigation arguments goes
 * to the view delegate, and the delegate reports back through the callback. The clip is uploaded
 * first and then saved against the car. uploadFileProxy reports progress and the finished upload
 * through the same success handler, and the finished upload triggers saveSoundProxy. uploadDialog
 * is shared by both flows: it is set while the progress dialog is showing, it is cleared when
 * either request ends, and it blocks back presses while set.
 */
package com.obrinor.eride.ui.car

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.getString
import com.kelin.uikit.presenter.BaseFragmentPresenter
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.FileUploadRequest
import com.obrinor.eride.domain.model.FileUploadResult
import com.obrinor.eride.domain.model.SaveCarSoundReq
import com.obrinor.eride.util.ProgressDialog
import com.obrinor.eride.util.StyleHelper
import java.io.File

class AudioClipFragment : BaseFragmentPresenter<AudioClipDelegate, AudioClipDelegate.Callback>() {

  /**
   * Keyed by the request itself, so the success handler receives the FileUploadRequest and can
   * reuse its name for the save.
   */
  private val uploadFileProxy: IdDataProxy<FileUploadRequest, FileUploadResult> by lazy {
    ProxyFactory.createIdProxy<FileUploadRequest, FileUploadResult> {
      API.COMMON.uploadFile("ebickSound", it)
    }
  }
  /**
   * Only requested once an upload has returned an OSS file.
   */
  private val saveSoundProxy: IdDataProxy<SaveCarSoundReq, Boolean> by lazy {
    ProxyFactory.createIdProxy<SaveCarSoundReq, Boolean> {
      API.LOGIC.saveMyCarSounds(it)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Both outcomes tear down the progress dialog; only success closes the activity, so a failed
    // save leaves the user on this screen.
    saveSoundProxy.bind(viewLifecycleOwner)
      .onSuccess { _, _ ->
        uploadDialog?.destroy()
        uploadDialog = null
        finishActivity()
      }
      .onFailed { _, error ->
        uploadDialog?.destroy()
        uploadDialog = null
        ToastUtil.showErrorToast(error.displayMessage)
      }
    // The success handler runs once per progress update and once more when the upload finishes.
    uploadFileProxy.bind(viewLifecycleOwner)
      .progress(context)
      .onSuccess { id, data ->
        // No OSS file yet means the upload is still in progress.
        if (data.ossFile == null) {
          // The first progress event opens the dialog; its reference arrives through the callback,
          // and later events only update its progress.
          if (uploadDialog == null) {
            StyleHelper.showCommonProgressDialog(
              requireActivity(),
              getString(R.string.saving_sound),
              getString(R.string.car_sound_uploading_tip)
            ) {
              uploadDialog = it
            }
          } else {
            uploadDialog?.setProgress(data.progress)
          }
        } else {
          // The name given when the upload started becomes the sound name, paired with the
          // uploaded OSS file.
          saveSoundProxy.request(SaveCarSoundReq(id.name, data.ossFile!!))
        }
      }
      .onFailed { _, error ->
        uploadDialog?.destroy()
        uploadDialog = null
        ToastUtil.showErrorToast(error.displayMessage)
      }
  }

  /**
   * Resolved on first access, which happens in onViewDelegateBound; a missing argument throws
   * there. API 33 and above use the typed getParcelable overload.
   */
  private val audioUri: Uri by lazy {
    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      arguments?.getParcelable("key_navigation_argument_parcelable", Uri::class.java)
    } else {
      @Suppress("DEPRECATION")
      arguments?.getParcelable<Uri>("key_navigation_argument_parcelable")
    }) ?: throw NullPointerException("The argData must not be null!")
  }

  /**
   * Non-null only while the upload or save dialog is showing.
   */
  private var uploadDialog: ProgressDialog? = null

  override fun onViewDelegateBound(vd: AudioClipDelegate, savedInstanceState: Bundle?) {
    super.onViewDelegateBound(vd, savedInstanceState)
    vd.setAudioUri(audioUri)
  }

  override val viewCallback: AudioClipDelegate.Callback by lazy { AudioClipDelegateCallback() }

  private inner class AudioClipDelegateCallback : BaseDelegateCallbackImpl(),
    AudioClipDelegate.Callback {
    /**
     * The activity finishes once the user confirms the warning.
     */
    override fun onExtractPcmFailed() {
      StyleHelper.showConfirmDialogOnSure(
        requireActivity(), getString(R.string.warn), getString(R.string.extract_pcm_failed_tip),
        null, getString(R.string.i_know)
      ) {
        finishActivity()
      }
    }

    override fun onAsyncSoundToCloud(name: String, bellFile: File) {
      uploadFileProxy.request(FileUploadRequest(bellFile, name, "audio/*"))
    }
  }

  /**
   * Returning true swallows the back press, so the user cannot leave while an upload or save is
   * running.
   */
  override fun onInterceptBackPressed(): Boolean {
    return uploadDialog != null
  }
}
