/*
 * The upgrade agreement shown before a firmware upgrade: its HTML in a web view and one button,
 * "upgrade now" or, when a time is to be set, "set upgrade time". The button answers RESULT_OK
 * and closes the page; leaving it any other way answers RESULT_CANCELED.
 */
package com.obrinor.eride.ui.car

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.obrinor.eride.R
import com.obrinor.eride.databinding.FragmentSmartUpgradeTipBinding

class SmartUpgradeTipFragment : Fragment() {

    companion object {
        private const val KEY_TIME_ACTION = "key_time_action"
        private const val KEY_CONTENT_HTML_CODE = "key_content_html_code"

        fun setInitData(intent: Intent, timeAction: Boolean, contentHtmlCode: String) {
            intent.putExtra(KEY_TIME_ACTION, timeAction)
            intent.putExtra(KEY_CONTENT_HTML_CODE, contentHtmlCode)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSmartUpgradeTipBinding.inflate(inflater, container, false).apply {
            val args = requireArguments()
            wbCommonWebView.loadDataWithBaseURL(null, args.getString(KEY_CONTENT_HTML_CODE).orEmpty(), "text/html", "UTF-8", null)
            btnOperation.setText(if (args.getBoolean(KEY_TIME_ACTION)) R.string.set_upgrade_time else R.string.upgrade_now)
            btnOperation.setOnClickListener {
                requireActivity().apply {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }.root
}
