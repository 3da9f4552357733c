/*
 * Shows one ridden track on an AMap MapView together with its statistics, for the map page of the
 * track-share pager. The host must forward the view's lifecycle to the MapView, which the onReal*
 * and unbindView overrides do. Once the map has loaded, a hidden placeholder overlay is laid over
 * the visible area and a switch toggles it. getMapShot captures the map and hands the bitmap to
 * TrackShareViewModel.
 */
package com.obrinor.eride.ui.car

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.GroundOverlay
import com.amap.api.maps.model.GroundOverlayOptions
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.formatToKm
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.domain.toRichText
import com.obrinor.eride.R
import com.obrinor.eride.databinding.FragmentTrackShareMapBinding
import com.obrinor.eride.domain.model.TrackShareInfo
import com.obrinor.eride.model.vm.TrackShareViewModel
import com.obrinor.eride.util.TrackHelper

class TrackShareMapDelegate : BaseViewDelegate<TrackShareMapDelegate.Callback, FragmentTrackShareMapBinding>() {

    interface Callback : BaseViewDelegateCallback

    private lateinit var groundOverlay: GroundOverlay

    override fun bindView(viewPresenter: ViewPresenter<Callback>, savedInstanceState: Bundle?) {
        super.bindView(viewPresenter, savedInstanceState)

        // MapView needs onCreate with the saved state before its map is used below.
        vb.mvMap.apply {
            onCreate(savedInstanceState)
            with(map) {
                uiSettings.apply {
                    isZoomControlsEnabled = false
                    // Gestures and zoom buttons are off, so the framing set by setInitialData is
                    // what the screenshot captures.
                    setAllGesturesEnabled(false)
                }
                setOnMapLoadedListener{
                    vb.scSwitcher.isEnabled = true
                    // The overlay is sized to the region visible when the map finished loading,
                    // drawn above the map at zIndex 1 and starts hidden. The switch is enabled
                    // here because groundOverlay is assigned only at this point.
                    groundOverlay = addGroundOverlay(GroundOverlayOptions()
                            .image(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.resources, R.drawable.img_map_placeholder)))
                            .positionFromBounds(projection.visibleRegion.latLngBounds)
                            .zIndex(1f)
                            .visible(false))
                }
                // Checked hides the placeholder and shows the map; unchecked lays the placeholder
                // over it.
                vb.scSwitcher.setOnCheckedChangeListener { _, isChecked ->
                    groundOverlay.isVisible = !isChecked
                }
            }
        }
    }

    override fun onRealPause() {
        super.onRealPause()
        vb.mvMap.onPause()
    }

    override fun onRealResume() {
        super.onRealResume()
        vb.mvMap.onResume()
    }

    override fun unbindView() {
        super.unbindView()
        vb.mvMap.onDestroy()
    }

    internal fun setInitialData (data: TrackShareInfo) {
        with(vb){
            tvDateTime.text = "${data.timeStart} - ${data.timeEnd}"
            tvMileage.text = data.mileage.formatToKm(1)
            tvCarbon.text = data.carbon.toString()
            tvRideDuration.text = data.duration
            rtvAvSpeed.text = "${data.speed}${getString(R.string.km_h).toRichText(relSize = 12)}"
            rtvPowerConsumption.text = "${data.powerConsumption}${getString(R.string.percent).toRichText(relSize = 12)}"
        }
        TrackHelper.setTrack(vb.mvMap, data.trackLine, needAnim = false, padding = 160)
    }

    fun getMapShot(viewModel: TrackShareViewModel) {
        vb.mvMap.map.getMapScreenShot(object : AMap.OnMapScreenShotListener{
            override fun onMapScreenShot(bitmap: Bitmap) {
                // The single-argument form is forwarded with status 1; the two-argument form
                // ignores the status and always stores the bitmap.
                onMapScreenShot(bitmap, 1)
            }
            override fun onMapScreenShot(bitmap: Bitmap, status: Int) {
                with(viewModel){
                    setMapShot(bitmap)
                }
            }
        })
    }


}
