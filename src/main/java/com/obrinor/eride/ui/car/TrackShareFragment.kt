/*
 * Presents the track-share screen: it loads TrackShareInfo for the id passed as its argument,
 * turns it into a pager with a map page and a quotation page, and builds a share picture on
 * request. A share request renders an off-screen layout through PictureCreator, filled from the
 * loaded info plus either a map screenshot or a quotation. The picture is then either published to
 * the circle or saved. The map screenshot comes through the activity-scoped TrackShareViewModel,
 * which TrackShareMapDelegate.getMapShot fills via setMapShot.
 */
package com.obrinor.eride.ui.car

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.kelin.uikit.common.requireArgString
import com.kelin.uikit.flyweight.adapter.CommonFragmentStatePagerAdapter
import com.kelin.uikit.formatToKm
import com.kelin.uikit.getDp
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.kelin.uikit.tools.DeviceUtil
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.domain.toRichText
import com.kelin.uikit.writeToFile
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.databinding.LayoutTrackShareImgMapBinding
import com.obrinor.eride.databinding.LayoutTrackShareQuotationBinding
import com.obrinor.eride.domain.model.PublishablePostDetail
import com.obrinor.eride.domain.model.TrackShareInfo
import com.obrinor.eride.domain.model.TypedImage
import com.obrinor.eride.jumpToPublishPaiCirclePage
import com.obrinor.eride.model.vm.TrackShareViewModel
import com.obrinor.eride.tools.PictureCreator
import com.obrinor.eride.tools.initBySize
import com.obrinor.eride.util.loadImage
import com.obrinor.eride.util.StyleHelper
import io.reactivex.Observable

class TrackShareFragment  : CommonFragmentPresenter<TrackShareDelegate, TrackShareDelegate.Callback, String, TrackShareInfo,CommonFragmentStatePagerAdapter>() {

    override val windowSoftInputModeFlags: Int = 3

    /**
     * Scoped to the activity rather than this fragment, so every user of the model inside the same
     * activity gets the same instance.
     */
    private val viewModel : TrackShareViewModel by lazy {
        ViewModelProvider(requireActivity()).get(TrackShareViewModel::class.java)
    }

    override val initialRequestId: String by lazy {
        requireArgString()
    }

    override val viewCallback: TrackShareDelegate.Callback by lazy { TrackShareDelegateCallback() }

    private inner class TrackShareDelegateCallback : CommonDelegateCallbackImpl(), TrackShareDelegate.Callback {
        override fun onShare(mapMode: Boolean,toPaiCircle: Boolean) {
            // Nothing happens until the info has loaded. The progress shown here is hidden only in
            // doShareTrack, once a picture is built. Only a picture for download gets a QR code:
            // its image is loaded from trackInfo.qrcode first, while the circle path passes null
            // and skips the footer.
            initialData?.let {trackInfo  ->
                StyleHelper.showProgress(context)
                if(mapMode){
                    // The callback receives the map screenshot held by the shared view model.
                    viewModel.getMapShot {mapShot ->
                        if(toPaiCircle){
                            onShareMap(trackInfo, mapShot, null,true)
                        }else{
                            requireContext().loadImage(trackInfo.qrcode){
                                onShareMap(trackInfo, mapShot, it?.let { BitmapDrawable(resources, it) }, false)
                            }
                        }
                    }
                }else{
                    if(toPaiCircle){
                        onShareQuotation(trackInfo, null, true)
                    }else{
                        requireContext().loadImage(trackInfo.qrcode){
                            onShareQuotation(trackInfo, it?.let { BitmapDrawable(resources, it) }, false)
                        }
                    }
                }
            }
        }
    }

    override fun getApiObservable(id: String): Observable<TrackShareInfo> {
        return API.LOGIC.getTrackShareInfo(id)
    }

    /**
     * The map page is added first, which is what makes currentItem 0 mean map mode in
     * TrackShareDelegate.
     */
    override fun transformUIData(data: TrackShareInfo): CommonFragmentStatePagerAdapter {
        val adapter = CommonFragmentStatePagerAdapter(childFragmentManager)
        adapter.addPager("轨迹分享",TrackShareMapFragment.createInstance(data))
        adapter.addPager("语录分享",TrackShareQuotationFragment.createInstance(data))
        return adapter
    }



    private fun onShareMap(trackInfo: TrackShareInfo, mapShot: Bitmap, qrcode: Drawable?,toPaiCircle: Boolean){

        // The download picture is getDp(80) taller than the circle one to leave room for the QR
        // footer. For example, if getScreenHeight returns 1500 for 0.75f, the circle picture is
        // 1500 high and the download one is 1500 + getDp(80).
        val hei = (if(toPaiCircle) 0 else 80.getDp()) + DeviceUtil.getScreenHeight(requireContext(),0.75f)

        PictureCreator.get(LayoutTrackShareImgMapBinding.inflate(LayoutInflater.from(context)))
                .initBySize(height = hei){v ->
                    v.ivMap.setImageBitmap(mapShot)
                    v.tvDateTime.text = "${trackInfo.timeStart} - ${trackInfo.timeEnd}"
                    v.tvMileage.text = trackInfo.mileage.formatToKm(1)
                    v.tvCarbon.text = trackInfo.carbon.toString()
                    v.tvRideDuration.text = trackInfo.duration
                    v.rtvAvSpeed.text = "${trackInfo.speed}${getString(R.string.km_h).toRichText(relSize = 12)}"
                    v.rtvPowerConsumption.text = "${trackInfo.powerConsumption}${getString(R.string.percent).toRichText(relSize = 12)}"
                    // The QR footer is shown only when a code was loaded, which happens only on
                    // the download path.
                    if(qrcode!= null){
                        v.clQrCodeFooter.visibility = View.VISIBLE
                        v.ivQrCode.setImageDrawable(qrcode)
                    }
                }
                .let {pc -> doShareTrack(toPaiCircle, pc) }

    }


    private fun onShareQuotation(trackInfo: TrackShareInfo, qrcode: Drawable?, toPaiCircle: Boolean){

        PictureCreator.get(LayoutTrackShareQuotationBinding.inflate(LayoutInflater.from(context)))
                .initBySize(height = DeviceUtil.getScreenHeight(requireContext(),0.8f)){v ->
                    v.tvDateTime.text = "${trackInfo.timeStart} - ${trackInfo.timeEnd}"

                    v.tvMileage.text = trackInfo.mileage.formatToKm(1)

                    v.tvQuotation.text = trackInfo.quotation

                    if(qrcode != null){
                        // With a QR code the quotation text gets a minimum height of getDp(100);
                        // without one it sizes to its text.
                        v.tvQuotation.minHeight = 100.getDp()
                        v.clQrCodeFooter.visibility = View.VISIBLE
                        v.ivQrCode.setImageDrawable(qrcode)
                    }

                }
                .let { doShareTrack(toPaiCircle,it) }
    }

    private fun doShareTrack(toPaiCircle: Boolean, creator: PictureCreator<*>){
        StyleHelper.hideProgress(context)
        if(toPaiCircle){
            // Every share uses the same file name, so each publish overwrites the previous picture
            // in the image cache directory.
            val publishFilePath = "${AppModule.getImageCacheDir()}/track_share_cache.jpg"
            val result = writeToFile(creator.bitmap, publishFilePath)
            if(result){
                // The post is prefilled with that file as its only image.
                Navigator.jumpToPublishPaiCirclePage(requireActivity(), PublishablePostDetail(imageList = listOf(TypedImage("", publishFilePath))))
            }else{
                ToastUtil.showErrorToast(R.string.operation_failed)
            }
        }else {
            // Download path: the rendered picture is handed to PictureCreator.save.
            creator.save()
        }
    }
}
