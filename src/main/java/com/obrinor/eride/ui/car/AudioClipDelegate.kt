/*
 * Drives the audio trimming screen. It loads a chosen audio Uri into the clipping view, prefills
 * the name field from the file name, toggles preview playback with a play button, and saves the
 * clipped range as a WAV file named after the text field. Decoding failures and successful saves
 * are reported to the host through Callback, and save errors are shown as toasts.
 */
package com.obrinor.eride.ui.car

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.kelin.logger.Logger
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.parseFile
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.R
import com.obrinor.eride.databinding.FragmentAudioClipBinding
import com.obrinor.eride.util.StyleHelper
import java.io.File

class AudioClipDelegate : BaseViewDelegate<AudioClipDelegate.Callback, FragmentAudioClipBinding>() {

    interface Callback : BaseViewDelegateCallback {

        fun onExtractPcmFailed()

        fun onAsyncSoundToCloud(name: String, bellFile: File)

    }

    fun setAudioUri(audioUri: Uri) {
        vb.etSoundName.setText(audioUri.getRalNameByUri())
        vb.clippingView.apply {
            // Deferred with post so the clipping view is attached and laid out before it loads the
            // source. A non-null result from the loader means decoding failed.
            post {
                setDataSource(audioUri) {
                    if (it != null) viewCallback.onExtractPcmFailed()
                }
            }
        }
    }

    /**
     * Returns the file name up to the first dot, so "my.song.mp3" becomes "my". It returns null
     * when the Uri cannot be resolved to a file.
     */
    private fun Uri.getRalNameByUri() : String? {
        var name = parseFile(this)?.name
        //去掉文件扩展名
        if (!name.isNullOrBlank() && name.contains(".")) {
            try {
                name = name.split(".")[0]
            } catch (e: Exception) {
            }
        }
        return name
    }

    override fun bindView(viewPresenter: ViewPresenter<Callback>, savedInstanceState: Bundle?) {
        super.bindView(viewPresenter, savedInstanceState)
        bindClickEvent(vb.tvPlayBar, vb.btnSave)
        vb.etSoundName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

            override fun afterTextChanged(content: Editable?) {
                // Save stays disabled while the name is empty, although a name made only of spaces
                // still enables it.
                vb.btnSave.isEnabled = (content?.length ?: 0) > 0
            }
        })
        vb.clippingView.addDemoStateChangedListener { isOnPlay ->
            if (!isViewDestroyed()) vb.tvPlayBar.let {
                it.isSelected = isOnPlay
                it.text = if (isOnPlay) getString(R.string.pause) else getString(R.string.try_listen)
            }
        }
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        Logger.system("AudioClipper")?.i("=======onViewClick：${v.id == vb.tvPlayBar.id}")
        if (v == vb.tvPlayBar)  vb.clippingView.switchDemoPlay()
        else if (v == vb.btnSave) {
            StyleHelper.showProgress(context)
            // The saved file name is the typed text plus ".wav". Error code 2000 gets a toast
            // asking for a different name, and any other error gets a generic failure toast.
            vb.clippingView.clipAndSave("${vb.etSoundName.text}.wav") { wavFile, e ->
                StyleHelper.hideProgress(context)
                if (e != null) {
                    if (e.code == 2000) ToastUtil.showShortToast("音效名重复，请修改后再试")
                    else ToastUtil.showShortToast("保存失败")
                } else {
                    // The callback receives the name without the extension along with the saved
                    // file.
                    viewCallback.onAsyncSoundToCloud(vb.etSoundName.text.toString(), wavFile!!)
                }
            }
        }
    }

    override fun onDestroy() {
        // Preview playback is stopped before the base teardown so it does not outlive the view.
        vb.clippingView.stopDemo()
        super.onDestroy()
    }
}
