/*
 * Lets the user bind a car by finding it from a code, which comes from the live camera scanner,
 * from a QR code read out of a chosen photo, or from text typed on an editor page. Scanned and
 * photo codes go through onGotQrCode. It either shows an error and resumes the scanner, or asks
 * findCarProxy to look the car up. A successful lookup leads to goToStep3, which opens the next
 * page and finishes this one. The typed path looks the car up inside InputCarVINDeCoupler and
 * hands the car straight to goToStep3. CaptureManager is fed each lifecycle callback so the camera
 * follows the activity.
 */
package com.obrinor.eride.ui.bindcar

import android.Manifest
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.google.zxing.BarcodeFormat
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.Size
import com.kelin.okpermission.OkActivityResult
import com.kelin.okpermission.OkPermission
import com.kelin.photoselector.PhotoSelector
import com.kelin.photoselector.model.Photo
import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.BasicActivity
import com.kelin.uikit.setVisibleOrGone
import com.kelin.uikit.start
import com.kelin.uikit.tools.DeviceUtil
import com.kelin.uikit.tools.ToastUtil
import com.kelin.uikit.tools.statusbar.StatusBarHelper
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.decoupler.CommonTextEditorDeCoupler
import com.obrinor.eride.domain.model.BaseEBikeCarInfo
import com.obrinor.eride.util.StyleHelper

import io.reactivex.Observable

import java.util.EnumSet
import java.util.Hashtable
import java.util.Vector

class ScanQRCodeBindCarActivity : BasicActivity() {

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, ScanQRCodeBindCarActivity::class.java)
            intent.start(context)
        }
    }

    /**
     * Created lazily on first use, which is startScan or onResume; both run after setContentView,
     * so findViewById can find the barcode view.
     */
    private val capture: CaptureManager by lazy {  CaptureManager(this, findViewById<DecoratedBarcodeView>(R.id.bvBarcode)) }

    private var scannerBorderAnimator: ObjectAnimator? = null

    /**
     * Looks a car up by the given code; being bound to this activity, its callbacks are tied to
     * it. A failure resumes the paused scanner so the user can try another code.
     */
    private val findCarProxy: IdDataProxy<String, BaseEBikeCarInfo> by lazy {
        ProxyFactory.createIdProxy<String, BaseEBikeCarInfo> { id -> API.LOGIC.findCarByVin(id) }
                .bind(this)
                .onSuccess { _, data ->
                    StyleHelper.hideProgress(this@ScanQRCodeBindCarActivity)
                    goToStep3(data)
                }.onFailed { _, error ->
                    StyleHelper.hideProgress(this@ScanQRCodeBindCarActivity)
                    findViewById<DecoratedBarcodeView>(R.id.bvBarcode).resume()
                    ToastUtil.showErrorToast(error.displayMessage)
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the camera layout from resizing if a soft keyboard appears.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        processStatusBar(0)

        setContentView(R.layout.activity_bind_car_scan_qr_code)

        // The torch button appears only on devices that report flash support.
        findViewById<TextView>(R.id.tvLight).setVisibleOrGone(DeviceUtil.hasSupportFlash())
        val toolbar = findViewById<Toolbar>(R.id.tbToolbar)
        initTitleBar(toolbar, findViewById<TextView>(R.id.tvCenterTitle), null, 0)
        toolbar.setNavigationIcon(R.drawable.ic_navigation_close_light)
        // Pushes the toolbar down by the status bar offset so it does not sit under the status
        // bar.
        val params = toolbar.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = StatusBarHelper.getStatusBarOffsetPx(this)
        toolbar.layoutParams = params
        setTitle(getString(R.string.bind_car), true)

        // Scanning starts only once camera permission is granted; when it is denied, typed input
        // and photo selection still work.
        OkPermission.with(this)
                .addDefaultPermissions(Manifest.permission.CAMERA)
                .checkAndApply { granted, _ ->
                    if (granted) {
                        startScan(savedInstanceState)
                    }
                }

        findViewById<TextView>(R.id.tvInput).setOnClickListener {
            // A null result, such as leaving the editor without a car, leaves this page as it is.
            Navigator.jumpToCommonTextEditorPage(this, R.string.car_code,
                    InputCarVINDeCoupler(getString(R.string.please_input_car_code))) { _, data ->
                data?.let { goToStep3(it) }
            }
        }

        findViewById<TextView>(R.id.tvImage).setOnClickListener {
            // Pauses live decoding so no scan result fires while a photo is being picked.
            findViewById<DecoratedBarcodeView>(R.id.bvBarcode).pause()
            PhotoSelector.openPhotoSelectorSingle(this@ScanQRCodeBindCarActivity) { photoInfo: Photo? ->
                if (photoInfo != null) {
                    // File decoding and QR reading run off the UI thread. An OutOfMemoryError from
                    // a large image becomes a null code, which leads to the not-identified toast.
                    Thread {
                        val code = try {
                            val bitmap = BitmapFactory.decodeFile(photoInfo.uri)
                            if (bitmap != null) decodeQRCode(bitmap) else null
                        } catch (e: OutOfMemoryError) {
                            null
                        }
                        // The activity may be destroyed before the thread ends, so the result is
                        // dropped in that case.
                        runOnUiThread { if (!isDestroyed) onGotQrCode(code) }
                    }.start()
                } else {
                    findViewById<DecoratedBarcodeView>(R.id.bvBarcode).resume()
                }
            }
        }

        findViewById<TextView>(R.id.tvLight).setOnClickListener {
            // The selected state mirrors the torch, because the torch listener below sets it on
            // each change.
            if (it.isSelected) {
                findViewById<DecoratedBarcodeView>(R.id.bvBarcode).setTorchOff()
            } else {
                findViewById<DecoratedBarcodeView>(R.id.bvBarcode).setTorchOn()
            }
        }

        findViewById<DecoratedBarcodeView>(R.id.bvBarcode).run {
            setTorchListener(object : DecoratedBarcodeView.TorchListener {
                override fun onTorchOn() {
                    this@ScanQRCodeBindCarActivity.findViewById<TextView>(R.id.tvLight).isSelected = true
                }

                override fun onTorchOff() {
                    this@ScanQRCodeBindCarActivity.findViewById<TextView>(R.id.tvLight).isSelected = false
                }
            })
            // An empty status text hides the scanner view's prompt.
            setStatusText("")
            val scannerSize = DeviceUtil.getScreenHeight(this@ScanQRCodeBindCarActivity, 0.28)
            // A square framing rect gives a decode area as tall as it is wide.
            findViewById<BarcodeView>(R.id.zxing_barcode_surface).apply {
                framingRectSize = Size(scannerSize, scannerSize)
            }
        }

        StatusBarHelper.setStatusBarLightMode(this)
        // Posted so the animation starts after layout. Alpha pulses from 1 to 0.3 and back, 2000
        // ms each way, without end, and the animator is kept so onDestroy can cancel it.
        findViewById<TextView>(R.id.tvScannerBorder).post {
            val animator = ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tvScannerBorder), "alpha", 1f, 0.3f).apply {
                repeatMode = ObjectAnimator.REVERSE
                repeatCount = ObjectAnimator.INFINITE
                duration = 2000L
            }
            animator.start()
            scannerBorderAnimator = animator
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs after onCreate and on every return, so this dark mode overrides the light
        // mode set in onCreate.
        StatusBarHelper.setStatusBarDarkMode(this)
    }

    private fun startScan(savedInstanceState: Bundle?) {
        val barcodeScannerView = findViewById<DecoratedBarcodeView>(R.id.bvBarcode)
        // The beep extra is put on the activity's own intent before CaptureManager reads it;
        // savedInstanceState lets it restore its state.
        capture.initializeFromIntent(intent.apply {
            putExtra("BEEP_ENABLED",true)
        }, savedInstanceState);
        capture.decode();

        // Sets this activity's callback as the continuous decode handler, so results arrive here.
        barcodeScannerView.decodeContinuous(object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult?) {
                if (result != null) {
                    StyleHelper.showProgress(this@ScanQRCodeBindCarActivity)
                    // Pausing stops further results while the lookup runs. onGotQrCode or the
                    // proxy failure resumes the scanner, and success leaves the page.
                    findViewById<DecoratedBarcodeView>(R.id.bvBarcode).pause()
                    onGotQrCode(result.text)
                }
            }

            override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>?) {
            }

        })
    }

    /**
     * Also hides progress, because the scanner path shows it before calling this method.
     */
    private fun onGotQrCode(code: String?) {
        if (code.isNullOrEmpty()) {
            StyleHelper.hideProgress(this@ScanQRCodeBindCarActivity)
            ToastUtil.showErrorToast(R.string.not_identified_qr_code)
            findViewById<DecoratedBarcodeView>(R.id.bvBarcode).resume()
        } else {
            findCarProxy.request(code)
        }
    }

    // Decodes a QR code from the bitmap; returns null when none can be read.
    private fun decodeQRCode(srcBitmap: Bitmap): String? {
        // The hints limit decoding to QR codes and read the content as UTF-8.
        val hints = Hashtable<DecodeHintType, Any>(2)
        val decodeFormats: Vector<BarcodeFormat> = Vector()
        if (decodeFormats.isEmpty()) {
            val formatStrings: EnumSet<BarcodeFormat> = EnumSet.of(BarcodeFormat.QR_CODE)
            decodeFormats.addAll(formatStrings)
        }
        hints[DecodeHintType.POSSIBLE_FORMATS] = decodeFormats
        hints[DecodeHintType.CHARACTER_SET] = "UTF-8"
        var result: com.google.zxing.Result? = null
        val width = srcBitmap.width
        val height = srcBitmap.height
        // One ARGB int per pixel, so a 1000x800 bitmap needs 800,000 ints, about 3.2 MB, on top of
        // the bitmap itself.
        val pixels = IntArray(width * height)
        srcBitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val source = RGBLuminanceSource(width, height, pixels)
        // The global histogram binarizer turns the luminance into black and white for the QR
        // reader.
        val bitmap1: com.google.zxing.BinaryBitmap = com.google.zxing.BinaryBitmap(com.google.zxing.common.GlobalHistogramBinarizer(source))
        val reader = com.google.zxing.qrcode.QRCodeReader()
        try {
            // Each caught exception means no readable QR code was found; result stays null and the
            // method returns null.
            result = reader.decode(bitmap1, hints)
        } catch (e: com.google.zxing.NotFoundException) {
            e.printStackTrace()
        } catch (e: com.google.zxing.ChecksumException) {
            e.printStackTrace()
        } catch (e: com.google.zxing.FormatException) {
            e.printStackTrace()
        }

        return result?.text
    }

    private fun goToStep3(car: BaseEBikeCarInfo) {
        // Finishing this page means Back from step 3 does not come back to the scanner.
        Navigator.jumpToBindCarStep3Page(this, car)
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Reads capture, so the lazy CaptureManager may first be built here even when permission
        // was not granted.
        capture.onResume()
    }

    override fun onPause() {
        super.onPause()
        capture.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        scannerBorderAnimator?.cancel()
        capture.onDestroy();
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The barcode view gets the key first, and default handling runs only when it does not
        // consume it.
        return findViewById<DecoratedBarcodeView>(R.id.bvBarcode).onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    /**
     * Editor page logic for typed codes: the submitted text is looked up by findCarByVin, and on
     * success the car is set as the editor activity's result, which the callback in onCreate
     * receives.
     */
    class InputCarVINDeCoupler(inputHint: String) : CommonTextEditorDeCoupler<BaseEBikeCarInfo>(null, inputHint) {

        override fun getApiObservable(id: String): Observable<BaseEBikeCarInfo> {
            return API.LOGIC.findCarByVin(id)
        }

        override fun onCommitSuccess(activity: Activity, data: BaseEBikeCarInfo) {
            OkActivityResult.setResultData(activity, data)
        }
    }
}
