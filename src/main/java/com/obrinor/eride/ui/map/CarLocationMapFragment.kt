/*
 * Shows the default car on a map, starting from a GPSLocation that is required as a serialized
 * fragment argument. Outside experience mode, live location updates replace that location, push it
 * to the delegate and start reverse geocoding through locationDecodeProxy. The decoded address is
 * then folded back into currentCarLocation and shown. The find-car action checks the current car's
 * FindCar channels before it sends the command through findCarProxy. Navigation always uses the
 * latest stored location. onCreate must assign currentCarLocation before onViewDelegateBound reads
 * it.
 */
package com.obrinor.eride.ui.map

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.kelin.mapkit.CarLocationMapDelegate
import com.kelin.proxyfactory.DataProxy
import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.common.setArgData
import com.kelin.uikit.presenter.BaseFragmentPresenter
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.core.carmanager.CarManager
import com.obrinor.eride.domain.croe.ExperienceManager
import com.obrinor.eride.domain.emptyToPlaceholder
import com.obrinor.eride.domain.model.CarOperation
import com.obrinor.eride.domain.model.EBike
import com.obrinor.eride.domain.model.GPSLocation
import com.obrinor.eride.domain.model.GPSLocationImpl
import com.obrinor.eride.domain.model.MapPoint
import com.obrinor.eride.user.UserManager
import com.obrinor.eride.util.CarFunctionHelper
import io.reactivex.Observable

class CarLocationMapFragment : BaseFragmentPresenter<CarLocationMapDelegate, CarLocationMapDelegate.Callback>() {
    /**
     * Assigned in onCreate. Live updates and decoded addresses later replace it, and every reader
     * sees the newest value.
     */
    private lateinit var currentCarLocation: GPSLocation

    private val defCar: EBike by lazy { UserManager.getInstance().defCar }

    /**
     * Each request sends the FindCar command through CarManager. The returned string becomes the
     * success toast.
     */
    private val findCarProxy: DataProxy<String> by lazy { ProxyFactory.createProxy<String> { CarManager.getInstance().control(CarOperation.FIND_CAR) } }

    /**
     * Evaluated once from the default car, so later changes to that car's functions are not
     * reflected.
     */
    private val canFindCar: Boolean by lazy { defCar.getFunctionConfig(CarOperation.FIND_CAR) != null }

    private val locationDecodeProxy: IdDataProxy<MapPoint, String> by lazy {
        // Reverse-geocodes a point with the AMap GeocodeSearch service. Any error maps to a fixed
        // fallback string, so onSuccess still fires and the address area shows that text instead
        // of an error.
        ProxyFactory.createIdProxy { point: MapPoint ->
            Observable.just(point)
                    .map {
                        // The query uses the point's latitude and longitude, a radius of 20 and
                        // AMap coordinates. Only the formatted address is kept.
                        GeocodeSearch(AppModule.context)
                                .getFromLocation(RegeocodeQuery(LatLonPoint(it.latitude, it.longitude), 20F, GeocodeSearch.AMAP))
                                .formatAddress
                    }
                    .onErrorReturn { "位置解析失败" }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        val argData: GPSLocation? = if (arguments != null) {
            // The class-checked getSerializable overload exists only from API 33. Older versions
            // use a safe cast, which yields null for a value of the wrong type.
            if (Build.VERSION.SDK_INT >= 33) {
                arguments.getSerializable("key_navigation_argument_data", GPSLocation::class.java)
            } else {
                arguments.getSerializable("key_navigation_argument_data") as? GPSLocation
            }
        } else {
            null
        }
        // A missing or wrongly typed argument fails immediately, so the rest of the fragment can
        // treat the location as present.
        currentCarLocation = argData ?: throw NullPointerException("The argData must not be null!")
    }

    override fun onViewDelegateBound(vd: CarLocationMapDelegate, savedInstanceState: Bundle?) {
        vd.setCarAlias(defCar.alias)
        vd.setInitData(currentCarLocation)
        // In experience mode the passed-in location stays fixed, with no live updates and no
        // geocoding.
        if (!ExperienceManager.isExperiencing()) {
            CarManager.getInstance().observeLocation(viewLifecycleOwner) {
                // The field is updated first, so navigation and the coming geocode result both use
                // the newest coordinates.
                currentCarLocation = GPSLocationImpl(it.locationTime, it.latitude, it.longitude)
                viewDelegate?.setInitData(currentCarLocation)
                locationDecodeProxy.request(currentCarLocation)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        locationDecodeProxy.bind(viewLifecycleOwner).onSuccess { _, data ->
            currentCarLocation = GPSLocationImpl(currentCarLocation.locationTime, currentCarLocation.latitude, currentCarLocation.longitude, data)
            viewDelegate?.updateAddress(data)
        }
        // An empty result string is replaced by the instruction-has-sent text before the toast is
        // shown.
        findCarProxy.bind(viewLifecycleOwner).progress(context).offLineEnable().onSuccess { data ->
            ToastUtil.showSuccessToast(
                    data.emptyToPlaceholder(getString(R.string.instruction_has_sent)))
        }
    }

    override val viewCallback: CarLocationMapDelegate.Callback by lazy { CarLocationMapDelegateCallback() }

    private inner class CarLocationMapDelegateCallback : BaseDelegateCallbackImpl(), CarLocationMapDelegate.Callback {

        override val canFindCar: Boolean
            get() = this@CarLocationMapFragment.canFindCar

        override fun onFinish() = finish()

        override fun onLookingCar() {
            // The channel check uses CarManager's current car, not defCar. With no current car, or
            // with no FindCar config, the tap does nothing.
            val currentCar = CarManager.getInstance().currentCar
            if (currentCar != null) {
                val functionConfig = currentCar.getFunctionConfig(CarOperation.FIND_CAR)
                if (functionConfig != null) {
                    if (functionConfig.availableChannels.isEmpty()) {
                        // No usable channel: report why the function is unavailable instead of sending the command
                        CarFunctionHelper.handleExpiresByCategory(functionConfig.unavailableChannels, currentCar)
                        return
                    }
                    findCarProxy.request()
                }
            }
        }

        override fun onNavigation() {
            // Passes the latest location, which includes the decoded address once one has arrived.
            Navigator.jumpToMapNavigationPage(requireActivity(), currentCarLocation)
        }
    }

    companion object {
        /** Puts the car's location into the page intent as this page's argument. */
        fun setGpsLocation(intent: Intent, gpsLocation: GPSLocation) = intent.setArgData(gpsLocation)

        /**
         * Puts the car's location into the page intent as this page's argument; the alias and the
         * find-car option are read from the default car.
         */
        fun setGpsLocationAndCarAlias(intent: Intent, carAlias: String, gpsLocation: com.kelin.mapkit.model.GPSLocation, canFindCar: Boolean) =
            intent.setArgData(GPSLocationImpl(gpsLocation.locationTime, gpsLocation.latitude, gpsLocation.longitude, gpsLocation.address))
    }
}
