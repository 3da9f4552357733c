/*
 * Routes agreement dialog callbacks: a blank url means the user confirmed, while the link keys
 * open the matching web page.
 */
package com.obrinor.eride.util

import android.app.Activity
import com.kelin.uikit.common.StatusBarMode
import com.obrinor.eride.EnvConfig
import com.obrinor.eride.Navigator
import com.obrinor.eride.R

/**
 * isChecked:是否勾选隐私协议 checkbox
 */
class AgreementDialogAction(
    private val activity: Activity,
    private val onAgree: (Boolean) -> Unit
) : (Boolean?, String?) -> Unit {
    override fun invoke(isChecked: Boolean?, url: String?) {
        when {
            // A null isChecked counts as unchecked, so onAgree gets false.
            url.isNullOrBlank() -> onAgree(isChecked == true)
            // Only the exact keys "agreement" and "privacy" open pages; any other non-blank url
            // does nothing.
            url == "agreement" -> Navigator.jumpToCommonWeb(
                activity, EnvConfig.getEnv().userAgreementUrl, StyleHelper.getString(R.string.user_agreement)
            )
            url == "privacy" -> Navigator.jumpToCommonWeb(
                activity, EnvConfig.getEnv().privacyPolicyUrl, StyleHelper.getString(R.string.privacy_policy)
            )
        }
    }
}
