/*
 * Drives a set-password form with two password fields, each paired with an eye toggle through
 * PswHelper. Text watchers on both fields keep the operation button enabled only while both are
 * non-empty and equal. A click re-checks the same rules before passing the password to
 * Callback.onFindPsw. bindView must run before any click, because it registers the button and the
 * watchers.
 */
package com.obrinor.eride.ui.auth

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.R
import com.obrinor.eride.util.PswHelper
import androidx.viewbinding.ViewBinding

class SetPswDelegate : BaseViewDelegate<SetPswDelegate.Callback, ViewBinding>() {

    override val rootLayoutId: Int = R.layout.fragment_set_psw

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        val editText = containerView.findViewById<AppCompatEditText>(R.id.etPsw)
        val ivEye = containerView.findViewById<AppCompatImageView>(R.id.ivPswEye)
        PswHelper.bind(editText, ivEye)
        val et = containerView.findViewById<AppCompatEditText>(R.id.etPswAgain)
        val iv = containerView.findViewById<AppCompatImageView>(R.id.ivPswAgainEye)
        PswHelper.bind(et, iv)
        val btnOp = containerView.findViewById<Button>(R.id.btnOperation)
        // Registers the button so that its clicks reach onViewClick below.
        bindClickEvent(btnOp)
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Each watcher compares its own new text with the other field, so editing either
                // field re-evaluates the button: "abc" and "abc" enable it, "abc" and "ab" disable
                // it.
                btnOp.isEnabled = !s.isNullOrEmpty() && !et.text.isNullOrEmpty() && s.toString() == et.text.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        et.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // This mirrors the first watcher with the fields swapped. Without it, editing only
                // the confirmation field would leave the button state stale.
                btnOp.isEnabled = !s.isNullOrEmpty() && !editText.text.isNullOrEmpty() && s.toString() == editText.text.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        if (v.id == R.id.btnOperation) {
            val etPsw = containerView.findViewById<AppCompatEditText>(R.id.etPsw)
            val psw = etPsw.text.toString()
            val pswAgain = containerView.findViewById<AppCompatEditText>(R.id.etPswAgain).text.toString()
            // The checks run in order, so an empty first field is reported before any mismatch. An
            // empty first field with a filled second field shows the enter-password toast. Only a
            // matching, non-empty pair reaches the callback.
            when {
                psw.isEmpty() -> ToastUtil.showShortToast(R.string.please_enter_psw)
                psw != pswAgain -> ToastUtil.showShortToast(R.string.psw_inconformity_try_again)
                else -> viewCallback.onFindPsw(psw)
            }
        }
    }

    /**
     * The host implements this to receive the confirmed password.
     */
    interface Callback : BaseViewDelegate.BaseViewDelegateCallback {
        fun onFindPsw(psw: String)
    }
}
