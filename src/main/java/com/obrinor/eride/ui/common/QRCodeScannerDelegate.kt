/*
 * Hosts a camera QR scanner inside a view delegate. bindView wires the torch button and a square
 * scan frame, then starts continuous decoding. The first non-empty text pauses the camera and goes
 * to Callback.onGotQrCode. The CaptureManager runs the camera through the lifecycle overrides
 * below and keeps its state across recreation via saveInstanceState. The camera only starts on
 * resume once the CAMERA permission is granted.
 */
package com.obrinor.eride.ui.common

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.Size
import com.kelin.okpermission.OkPermission
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.tools.DeviceUtil
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.databinding.FragmentQRCodeScannerBinding
import com.obrinor.eride.util.StyleHelper

class QRCodeScannerDelegate : BaseViewDelegate<QRCodeScannerDelegate.Callback, FragmentQRCodeScannerBinding>() {
    /**
     * Created on first use, in startScan, after the binding exists. The host context must be an
     * Activity or the cast throws.
     */
    private val capture by lazy {
        CaptureManager(context as Activity, vb.bvBarcode)
    }
    /**
     * Limits the missing-permission dialog to one showing per delegate. Later resumes without the
     * permission leave the camera stopped.
     */
    private var canShowTipDialog = true

    override fun bindView(viewPresenter: ViewPresenter<Callback>, savedInstanceState: Bundle?) {
        super.bindView(viewPresenter, savedInstanceState)
        // Only the torch listener below sets the button's selected state, so each tap acts on the
        // torch state last reported.
        vb.tvLight.setOnClickListener {
            if (it.isSelected) {
                vb.bvBarcode.setTorchOff()
            } else {
                vb.bvBarcode.setTorchOn()
            }
        }
        vb.bvBarcode.apply {
            setTorchListener(object : DecoratedBarcodeView.TorchListener {
                override fun onTorchOn() {
                    vb.tvLight.isSelected = true
                }

                override fun onTorchOff() {
                    vb.tvLight.isSelected = false
                }
            })
            setStatusText("")
            // Side of the square framing rect, taken as a fraction of the screen height so the box
            // scales with the device.
            val size = DeviceUtil.getScreenHeight(context, 0.28f)
            getView<BarcodeView>(R.id.zxing_barcode_surface)?.let {
                (it as BarcodeView).setFramingRectSize(Size(size, size))
            }
        }
        startScan(savedInstanceState)
    }

    private fun startScan(savedInstanceState: Bundle?) {
        vb.bvBarcode.apply {
            val i = Intent()
            i.putExtra("BEEP_ENABLED", true)
            // The bare Intent carries only the beep flag. savedInstanceState lets the capture
            // manager restore what saveInstanceState stored.
            capture.initializeFromIntent(i, savedInstanceState)
            capture.decode()
            decodeContinuous(object : BarcodeCallback {
                override fun barcodeResult(result: BarcodeResult) {
                    val qrCode = result.text
                    // Pausing before reporting keeps later frames from producing repeat results
                    // for the same code.
                    if (!qrCode.isNullOrEmpty()) {
                        pause()
                        viewCallback.onGotQrCode(qrCode)
                    }
                }

                override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // check() returns the permissions still missing, so an empty result means the camera can
        // start right away.
        val okPermissionInstance = OkPermission.with(context).addDefaultPermissions(Manifest.permission.CAMERA)
        if (okPermissionInstance.check().isNotEmpty()) {
            if (canShowTipDialog) {
                canShowTipDialog = false
                StyleHelper.showMissPermissionDialog(AppModule.requireStackTopActivity(), getString(R.string.scan_by_camera)) {
                    // Asks for the permission only after the user confirms the dialog. If it is
                    // denied, the camera stays off.
                    okPermissionInstance.checkAndApply { granted, _ ->
                        if (granted) {
                            capture.onResume()
                        }
                    }
                }
            }
        } else {
            capture.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        capture.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        capture.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The barcode view gets the first chance at key events. Only keys it does not handle reach
        // the default handling.
        return vb.bvBarcode.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    override fun saveInstanceState(outState: Bundle) {
        super.saveInstanceState(outState)
        capture.onSaveInstanceState(outState)
    }

    interface Callback : BaseViewDelegateCallback {
        fun onGotQrCode(qrCode: String)
    }
}
