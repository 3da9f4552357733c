/*
 * Runs an app update check. checkUpdate requests version info, converts the response into an
 * UpdateInfo and hands it to ApkUpdater, which shows UpdateDialog and reports back through
 * ApkUpdateCallback. The action given to checkUpdate runs when the flow ends without a retry: on
 * request failure, after a finished check, or when the user picks a background download. Manual
 * checks toast failures and an up-to-date result, while automatic checks stay silent.
 */
package com.obrinor.eride.tools

import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import com.kelin.apkUpdater.ApkUpdater
import com.kelin.apkUpdater.SignatureType
import com.kelin.apkUpdater.UpdateInfo
import com.kelin.apkUpdater.UpdateInfoImpl
import com.kelin.apkUpdater.UpdateType
import com.kelin.apkUpdater.callback.IUpdateCallback
import com.kelin.apkUpdater.dialog.DefaultUpdateDialog
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.getString
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API

class ApkUpdateHelper {

    /**
     * Both fields are overwritten by each checkUpdate call and are read later from the response,
     * dialog and callback lambdas, so those lambdas see the values of the latest call.
     */
    private var autoCheck = false

    private var action: (() -> Unit)? = null

    /**
     * The lambda gets true only to ask for the check to run again; false means the flow is over
     * and the stored action should run.
     */
    private inner class ApkUpdateCallback(private val action: ((Boolean) -> Unit)?) : IUpdateCallback {
        override fun onSuccess(isAutoCheck: Boolean, haveNewVersion: Boolean, curVersionName: String, updateType: UpdateType) {
            // The up-to-date toast shows only for a manual check that found no newer version; the
            // lambda then gets false in every case.
            if (!isAutoCheck && !haveNewVersion)
                ToastUtil.showShortToast(getString(R.string.has_latest_version_now))
            action?.invoke(false)
        }

        override fun onFiled(isAutoCheck: Boolean, isCanceled: Boolean, haveNewVersion: Boolean, curVersionName: String, checkMD5failedCount: Int, updateType: UpdateType) {
            if (!isAutoCheck && !isCanceled)
                ToastUtil.showErrorToast(getString(R.string.check_update_failed))
            // A failed forced update asks for the check to be shown again
            action?.invoke(haveNewVersion && updateType == UpdateType.UPDATE_FORCE)
        }

        override fun onCompleted() {}
    }

    fun checkUpdate(isAutoCheck: Boolean, action: (() -> Unit)? = null) {
        autoCheck = isAutoCheck
        this.action = action

        ProxyFactory.createProxy { API.UPDATE.checkAppUpdate(23010510) }
                .onSuccess {
                    // A missing versionCode becomes 0, and only an explicit true makes the update
                    // forced; literal backslash-n pairs become line breaks, so "a\nb" shows on two
                    // lines.
                    it.let { versionResp ->
                        UpdateInfoImpl(versionResp.fileUrl, versionResp.versionCode ?: 0, versionResp.versionName,
                                if (versionResp.forceUpdate == true) UpdateType.UPDATE_FORCE else UpdateType.UPDATE_NORMAL,
                                getString(R.string.upgrade_content),
                                versionResp.updateContent?.replace("\\n", "\n"),
                                SignatureType.MD5, versionResp.sign)
                    }.also {
                        onGetUpdateInfoSuccess(it, autoCheck)
                    }
                }
                .onFailed {
                    // This is the parameter, not the field, and it runs before the failure toast.
                    action?.invoke()
                    if (!autoCheck)
                        ToastUtil.showErrorToast(getString(R.string.check_update_failed_s, it.displayMessage))
                }.request()
    }

    private fun onGetUpdateInfoSuccess(apkUpdateInfo: UpdateInfo, isAutoCheck: Boolean): Unit =
            ApkUpdater.Builder().run {
                setDialogGenerator { apkUpdater -> UpdateDialog(apkUpdater, action) }
                // On a retry request the same UpdateInfo is checked again through a fresh
                // ApkUpdater, so a failed forced update brings the dialog back; any other outcome
                // runs the stored action.
                setCallback(ApkUpdateCallback {
                    if (it)
                        onGetUpdateInfoSuccess(apkUpdateInfo, isAutoCheck)
                    else
                        action?.invoke()
                })
                create().check(apkUpdateInfo, isAutoCheck)
            }


    /**
     * Uses its own layout, and a forced update hides the dismiss button and keeps the dialog open
     * while downloading.
     */
    class UpdateDialog(updater: ApkUpdater, private val action: (() -> Unit)?) : DefaultUpdateDialog(updater) {

        override fun getContentLayoutRes(): Int = R.layout.dialog_apk_update

        override fun onInitView(versionName: CharSequence, updateTitle: CharSequence?, updateContent: CharSequence?, isAutoCheck: Boolean) {
            view.findViewById<Button>(R.id.ivKelinApkUpdaterUpdateDialogDismiss)
                    .apply {
                        visibility = if (isForce) View.GONE else View.VISIBLE

                        setOnClickListener {
                            dismiss()

                            updater.setCheckHandlerResult(false)
                        }
                    }
            view.findViewById<TextView>(R.id.tvKelinApkUpdaterVersion).text = versionName
            view.findViewById<TextView>(R.id.tvKelinApkUpdaterTitle).text = updateTitle
            view.findViewById<TextView>(R.id.tvKelinApkUpdaterUpdateContent).text = updateContent

            view.findViewById<TextView>(R.id.tvKelinApkUpdaterSure)
                    .apply {
                        setText(R.string.upgrade_now)

                        setOnClickListener {
                            // Clearing the listener first makes later taps do nothing, so the
                            // upgrade is confirmed to the updater once.
                            setOnClickListener(null)

                            // A normal update closes the dialog and runs the action through
                            // onUpgradingInTheBackground; a forced one stays open and shows the
                            // downloading label instead.
                            if (!isForce) {
                                ToastUtil.showLongToast(R.string.downloading_in_background_please_wait)
                                dismiss()
                                onUpgradingInTheBackground()
                            } else {
                                setText(R.string.downloading2)
                            }

                            updater.setCheckHandlerResult(true)
                        }
                    }
            view.findViewById<ProgressBar>(R.id.pbKelinApkUpdaterProgress).progress = 0
        }

        override fun onShowProgress(percentage: Int) {
            view.findViewById<ProgressBar>(R.id.pbKelinApkUpdaterProgress).progress = percentage
        }

        override fun onShowNetworkStatusChanged(available: Boolean) {
            view.findViewById<TextView>(R.id.tvKelinApkUpdaterSure)?.run {
                setText(if (available) R.string.downloading2 else R.string.network_unavailable_wait_available)
            }
        }

        override fun onUpgradingInTheBackground() {
            action?.invoke()
        }

        override fun onStart() {
            super.onStart()

            // Stretches the dialog to full screen width while its height follows the content.
            dialog!!.window!!.apply {
                attributes = attributes.apply {
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                }
            }
        }
    }
}
