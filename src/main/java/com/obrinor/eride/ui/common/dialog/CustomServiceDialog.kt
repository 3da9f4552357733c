/*
 * Shows a bottom sheet for contacting customer service, with a call button and a QR code image
 * loaded from a URL. The caller supplies both values through setServiceConfig, and missing
 * arguments become empty strings. A long press on the image offers to save it to the album.
 */
package com.obrinor.eride.ui.common.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.kelin.uikit.onLongClick
import com.kelin.uikit.dialog.StyleDialog
import com.kelin.uikit.tools.DeviceUtil
import com.obrinor.eride.EnvConfig
import com.obrinor.eride.R
import com.obrinor.eride.databinding.DialogContactCustomServiceBinding
import com.obrinor.eride.tools.PictureCreator
import com.obrinor.eride.util.StyleHelper
import com.obrinor.eride.util.netWork

class CustomServiceDialog : StyleDialog<DialogContactCustomServiceBinding>() {

    companion object {

        private const val KEY_SERVICE_QR_CODE = "key_service_qr_code"

        private const val KEY_SERVICE_TEL = "key_service_tel"

        /**
         * Writes into the caller's existing Bundle, so other arguments in it are kept.
         */
        fun setServiceConfig(args: Bundle, qrCode: String, tel: String) {
            args.putString(KEY_SERVICE_QR_CODE, qrCode)
            args.putString(KEY_SERVICE_TEL, tel)
        }
    }

    private val qrCode by lazy { requireArguments().getString(KEY_SERVICE_QR_CODE).orEmpty() }

    private val tel by lazy { requireArguments().getString(KEY_SERVICE_TEL).orEmpty() }

    override fun getTheme(): Int = R.style.CommonWidgetDialog_BottomAnim

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vb.ivCloser.onClick { dismiss() }
        vb.tvCallCustomerService.onClick {
            // The dialog closes first, and then the dialer is asked to call the number shown on the label.
            dismiss()
            DeviceUtil.callPhone(context, tel.ifBlank { EnvConfig.getEnv().CUSTOMER_SERVICE_NUMBER })
        }
        vb.ivPaiWeiChatGroupCode.run {
            onLongClick {
                // Only one option is offered, so the chosen index is ignored.
                StyleHelper.showOperationDialog(requireActivity(), null, arrayOf(getString(R.string.save_qr_code_to_album))) {
                    PictureCreator.save(requireContext(), this@run)
                }
                // Returning true consumes the long press.
                return@onLongClick true
            }
        }
        // The button label falls back to the environment's customer service number when tel is
        // blank.
        vb.tvCallCustomerService.text = getString(R.string.call_s, tel.ifBlank { EnvConfig.getEnv().CUSTOMER_SERVICE_NUMBER })
        // The bundled drawable is passed alongside the URL, and caching is turned off for this
        // image.
        vb.ivPaiWeiChatGroupCode.netWork(qrCode, R.drawable.ic_custom_service_qr_code, cacheEnable = false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            attributes = attributes?.apply {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
                // Height wraps the content, unlike the coupon sheet's fixed height.
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }
}
