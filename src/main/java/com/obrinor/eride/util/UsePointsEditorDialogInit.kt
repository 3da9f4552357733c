/*
 * Sets up the points editor dialog: shows the balance, pre-fills the amount, validates edits,
 * passes the confirmed amount to done and raises the keyboard.
 */
package com.obrinor.eride.util

import android.app.Dialog
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.databinding.DialogUsePointsEditorBinding
import com.obrinor.eride.domain.anyToLong

internal class UsePointsEditorDialogInit(
    private val initCount: Long?,
    private val myCount: Long,
    private val maxCount: Long,
    private val done: ((Long) -> Unit)
) : (DialogUsePointsEditorBinding, Dialog) -> Unit {
    override fun invoke(mViewBinding: DialogUsePointsEditorBinding, dialog: Dialog) {
        mViewBinding.ivEditorCloser.setOnClickListener { dialog.dismiss() }
        with(mViewBinding.rtvMyPointsCount) {
            typeface = AppModule.FontFace.iconFont
            text = getString(R.string.my_points_icon_d, myCount)
        }
        // The watcher is attached afterwards, so this prefilled value isn't validated until the
        // user edits it.
        mViewBinding.etPointsCount.setText(initCount?.toString())
        mViewBinding.etPointsCount.addTextChangedListener(
            PointsInputWatcher(
                myCount,
                mViewBinding,
                maxCount
            )
        )
        mViewBinding.btnConfirm.setOnClickListener {
            // Unparseable or empty text is passed on as 0.
            done(mViewBinding.etPointsCount.text.anyToLong() ?: 0)
            dialog.dismiss()
        }
        dialog.show()
        // Runs 200 ms after show, giving the dialog time to appear.
        mViewBinding.etPointsCount.postDelayed(ShowKeyboardRunnable(mViewBinding.etPointsCount), 200)

    }

}
