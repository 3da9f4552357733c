/*
 * Hosts a single-field text editor whose hint, starting value, length limits, submit request and
 * success handling all come from a serializable de-coupler object. The de-coupler is read lazily
 * from the fragment arguments, under the key that setDeCoupler writes into an intent. The view
 * callback records each text change and turns the save menu item on or off depending on whether
 * the text differs from the starting value. Pressing save checks the minimum length, then submits
 * through a proxy with a progress indicator and shows a toast for the result.
 */
package com.obrinor.eride.ui.me

import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.presenter.BaseFragmentPresenter
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.R
import com.obrinor.eride.decoupler.CommonTextEditorDeCoupler

import java.io.Serializable

class CommonTextEditorFragment : BaseFragmentPresenter<CommonTextEditorDelegate, CommonTextEditorDelegate.Callback>() {
    companion object {
        private const val KEY_PAGE_DE_COUPLER = "key_page_de_coupler"
        /**
         * The cast to Serializable throws if the de-coupler implementation is not Serializable.
         */
        fun <D> setDeCoupler(intent: Intent, deCoupler: CommonTextEditorDeCoupler<D>) {
            intent.putExtra(KEY_PAGE_DE_COUPLER, deCoupler as Serializable)
        }
    }

    /**
     * Stays null until the menu is inflated; setMenuTextColor does nothing while it is null.
     */
    private var commitMenu: MenuItem? = null

    @Suppress("UNCHECKED_CAST")
    private val deCoupler: CommonTextEditorDeCoupler<Any> by lazy {
        // Read on first access, and throws if the fragment has no arguments. The type parameter is
        // fixed to Any, so whatever the request returns reaches onCommitSuccess unchanged.
        requireArguments().getSerializable(KEY_PAGE_DE_COUPLER) as CommonTextEditorDeCoupler<Any>
    }
    override val viewCallback: CommonTextEditorDelegate.Callback by lazy {
        CommonTextEditorDelegateCallback(deCoupler.inputHint, deCoupler.fieldValue)
    }

    /**
     * Stays null until the delegate reports a change, so saving without typing is treated as
     * length 0.
     */
    private var currentValue: String? = null

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_save, menu)
        // Assumes the save item is the first item in menu_save.
        commitMenu = menu.getItem(0)
        // Starts disabled because the text still equals the starting value.
        setMenuTextColor(false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menu_save) {
            // With minInputLength 2: "ab" submits, "a" shows the minimum-size toast, and null or
            // "" shows the no-words toast. With a minimum of 0, empty text is submitted because
            // the first branch is checked first.
            val length = currentValue?.length ?: 0
            if (length >= deCoupler.minInputLength) {
                onCommitValue(currentValue)
            } else if (length == 0) {
                ToastUtil.showErrorToast(R.string.you_have_not_enter_any_words)
            } else {
                ToastUtil.showErrorToast(
                        getString(R.string.please_enter_min_size_words, deCoupler.minInputLength))
            }
            // The save click is consumed whatever the validation outcome.
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun onCommitValue(textValue: String?) {
        ProxyFactory.createIdProxy<String, Any> {
            deCoupler.getApiObservable(it)
        }.progress(requireActivity())
                .onSuccess { _, d: Any ->
                    ToastUtil.showSuccessToast(R.string.submit_success)
                    deCoupler.onCommitSuccess(requireActivity(), d)
                }.onFailed { _, e ->
                    ToastUtil.showErrorToast(e.displayMessage)
                }
                .request(textValue ?: "")
    }


    private fun setMenuTextColor(enable: Boolean) {
        commitMenu?.run {
            isEnabled = enable
            getString(R.string.save).let {
                val spannableString = SpannableString(it)
                // Black when enabled, grey when disabled, and the span covers the whole title.
                spannableString.setSpan(ForegroundColorSpan(Color.parseColor(if (enable) "#000000" else "#AAAAAA")),
                        0, it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                title = spannableString
            }
        }
    }

    private inner class CommonTextEditorDelegateCallback(
            override val inputHint: String,
            override val oldValue: String?
    ) : CommonTextEditorDelegate.Callback {
        override val maxInputLength
            get() = deCoupler.maxInputLength

        override fun onTextValueChanged(textValue: String?) {
            currentValue = textValue
            // With oldValue "Tom", typing "Tomm" enables save and deleting back to "Tom" disables
            // it. Minimum length is not checked here, only on save.
            setMenuTextColor(textValue != oldValue)
        }

    }
}
