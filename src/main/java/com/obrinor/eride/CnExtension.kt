/*
 * Holds three helpers: the choice of the next screen after splash, a bottom comment-input dialog,
 * and a centered advertisement dialog. Both dialogs are built with DialogHelper.Builder from a
 * view-binding class. All views are wired inside the createDialog callback, and that callback also
 * decides when the dialog is shown. The comment dialog returns its text through onDone. The ad
 * dialog calls the advertisement's startJump when its image is tapped.
 */
package com.obrinor.eride

import android.app.Activity
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.ViewGroup
import com.kelin.uikit.tools.DeviceUtil
import com.kelin.uikit.tools.DialogHelper
import com.kelin.uikit.tools.KeyBordUtil
import com.obrinor.eride.databinding.DialogCommonCommentBinding
import com.obrinor.eride.databinding.DialogMiddleAdvBinding
import com.obrinor.eride.domain.croe.FlavorCore
import com.obrinor.eride.domain.model.Advertising
import com.obrinor.eride.domainimpl.getStringText
import com.obrinor.eride.ui.splash.SplashHelper
import com.obrinor.eride.util.StyleHelper
import com.obrinor.eride.util.loadImage
import com.obrinor.eride.util.netWork

fun SplashHelper.Companion.handlerNextAction(
    activity: Activity,
    needSetLabel: Boolean = false
) {
    // The labels page opens only when both conditions hold. needSetLabel defaults to false, so
    // callers that omit it always go to the main page.
    if (needSetLabel && FlavorCore.isCN()) {
        Navigator.jumpToPersonalLabelsPage(activity, true)
    } else {
        Navigator.jumpToMain(activity)
    }
}

/**
 * 使用{@link[DialogCommonCommentBinding]}显示一个评论框
 */
fun StyleHelper.showCommentDialog(
    activity: Activity,
    hint: String,
    maxLength: Int,
    onDone: (comment: String?) -> Unit
) {
    DialogHelper.Builder(activity, DialogCommonCommentBinding::class)
        .setCancelable(true)
        .setGravity(Gravity.BOTTOM)
        .setStyle(R.style.CommonWidgetDialog)
        .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        .createDialog { dialog -> val binding = this
            binding.tvTextCounter.text = "0/${maxLength}"
            // Focus is requested at once, but the keyboard call is posted 100 ms later. It
            // therefore runs after dialog.show() at the end of this callback.
            binding.etCommentContent.let { commentEt ->
                commentEt.requestFocus()
                commentEt.postDelayed({
                    KeyBordUtil.showSoftKeyboard(commentEt)
                }, 100)
                commentEt.hint = hint
                // The length limit is appended to the filters the field already has rather than
                // replacing them.
                commentEt.filters = commentEt.filters.toMutableList()
                    .apply { add(InputFilter.LengthFilter(maxLength)) }.toTypedArray()
                commentEt.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    // Only afterTextChanged does work. With maxLength 200 and five typed
                    // characters, the counter reads "5/200" and reply is enabled. Clearing the
                    // field back to 0 disables it again.
                    override fun afterTextChanged(s: Editable?) {
                        val textLength = s?.length ?: 0
                        binding.btnReply.isEnabled = textLength > 0
                        binding.tvTextCounter.text = "${textLength}/${maxLength}"
                    }
                })
                // The keyboard is hidden and the dialog dismissed before onDone runs, and onDone
                // receives the field's text.
                binding.btnReply.setOnClickListener {
                    KeyBordUtil.hideSoftKeyboard(commentEt)
                    dialog.dismiss()
                    onDone(commentEt.getStringText())
                }
            }
            dialog.show()
        }
}

/**
 * 展示中间的广告
 */
fun StyleHelper.showMiddleAdvDialog(activity: Activity, adv: Advertising) {
    // The width is 0.82 of the screen width, and the height keeps the image's ratio. For a width
    // of 820 and heightScale 1.5, the height is 1230; toInt drops any fraction.
    val width: Int = DeviceUtil.getScreenWidth(activity, 0.82f)
    val height = (width * adv.imgInfo.heightScale).toInt()
    DialogHelper.Builder(activity, DialogMiddleAdvBinding::class)
        .setGravity(Gravity.CENTER)
        .setStyle(R.style.CommonWidgetDialog_Center)
        .setSize(width, height)
        .createDialog { dialog -> val binding = this
            binding.ivAdvImage.let {
                // show() is only reached through the loadImage callback. If that load yields a
                // null drawable, the dialog is never displayed.
                it.netWork(adv.imgInfo.url)
                // the dialog is only shown once the image has been loaded
                it.context.loadImage(adv.imgInfo.url, 0, width, height) { bitmap ->
                    if (bitmap != null) {
                        it.setImageBitmap(bitmap)
                        dialog.show()
                    }
                }
            }
            // The jump uses the clicked view's context and runs before the dismiss.
            binding.ivAdvImage.setOnClickListener {
                adv.startJump(it.context)
                dialog.dismiss()
            }
            binding.ivCloser.setOnClickListener { dialog.dismiss() }
        }
}
