/*
 * Shows the user's cars as pages of a swipeable banner, each page carrying the car's version, name
 * and image plus optional rows for the smart service, keys and family members. Data enters through
 * setInitialData, which builds one CarBannerEntry per car and picks the starting page. That is the
 * car last clicked, matched by id, or else the car marked as default. Page clicks, page changes
 * and row taps are all forwarded to Callback. The two fields link these paths: selectedCar is
 * written by a page click and read on the next setInitialData, and dh debounces every row tap.
 */
package com.obrinor.eride.ui.car

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.kelin.banner.BannerEntry
import com.kelin.banner.SimpleBannerEntry
import com.kelin.banner.view.BannerView
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.delegate.CommonViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.tools.DoubleClickHandler
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.CarFunction
import com.obrinor.eride.domain.model.EBikeCar
import com.obrinor.eride.domain.model.FunctionalCar
import com.obrinor.eride.util.netWork
import com.obrinor.eride.widget.IconTextView
import androidx.viewbinding.ViewBinding

class CarSelectorDelegate : CommonViewDelegate<CarSelectorDelegate.Callback, ViewBinding, List<EBikeCar>>() {

    /**
     * The empty state shows a no-cars prompt with a bind button, whose tap goes to
     * onEmptyButtonClick and then to onBindCar.
     */
    override fun onConfigurationEmptyOption(option: BaseViewDelegate.StateOption) {
        option.title = getString(R.string.you_have_no_cars)
        option.btnText = getString(R.string.bind_now)
    }

    override fun getRootLayoutId(): Int = R.layout.fragment_car_selector

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        // The double-bang on containerView makes this throw if the root view has not been created
        // yet; setInitialData looks up the banner the same way.
        val bvCarsBanner : BannerView = containerView!!.findViewById(R.id.bvCarsBanner)
        bvCarsBanner.setOnPageChangedListener(onCarSelectedChangedListener)
        bvCarsBanner.setOnPageClickListener(object : BannerView.OnPageClickListener {
            override fun onPageClick(entry: BannerEntry<Any>, position: Int) {
                // A safe cast, so a page whose value is not an EBikeCar is ignored on click.
                val car = entry.value as? EBikeCar
                car?.let {
                    // Remembering the clicked car lets a later reload of the list return the
                    // banner to it instead of the default car.
                    selectedCar = it
                    viewCallback.onCheckCarInfo(it)
                }
            }

        })
    }

    override fun onEmptyButtonClick() {
        viewCallback.onBindCar()
    }

    /**
     * One handler serves the action rows of every page, so each row tap is checked through the
     * same fast-click filter.
     */
    private val dh by lazy { DoubleClickHandler() }

    /**
     * Null until the first page click; only the click listener assigns it.
     */
    private var selectedCar: EBikeCar? = null

    override fun setInitialData(data: List<EBikeCar>) {
        val bvCarsBanner : BannerView = containerView!!.findViewById(R.id.bvCarsBanner)
        val entries = data.map { CarBannerEntry(it) }
        bvCarsBanner.setEntries(entries, false)
        var index = 0
        if (selectedCar != null) {
            selectedCar?.let {
                // Yields -1 when no car in the new list has the remembered id.
                index = data.indexOfFirst { item ->  item.id == it.id}
            }
        } else {
            // With cars [A, B(default), C], item is B and index becomes 1; with no default car,
            // item is null and indexOf gives -1.
            val item = data.firstOrNull { it.isDefault }
            index = data.indexOf(item)
        }
        bvCarsBanner.setCurrentItem(index, false)
    }

    private val onCarSelectedChangedListener : BannerView.OnPageChangeListener by lazy {
        object : BannerView.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            /**
             * Passes null to the callback when the entry's value is not an EBikeCar.
             */
            override fun onPageSelected(entry: BannerEntry<*>, position: Int) {
                viewCallback.onCarSelectedChanged(entry.value as? EBikeCar)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

        }
    }

    override fun getPageStateFlags(): Int {
        return super.getPageStateFlags() or 4
    }

    /**
     * Wraps one car as a banner page; the car is the entry's value and supplies its title and
     * image URL.
     */
    inner class CarBannerEntry(val car: EBikeCar) : SimpleBannerEntry<EBikeCar>() {
        override fun getValue(): EBikeCar = car

        override fun getTitle(): CharSequence? {
            return car.alias
        }

        override fun onCreateView(parent: ViewGroup): View {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.banner_car_selector_page, parent, false)
            //车型
            view.findViewById<TextView>(R.id.tvCarVersion).text = car.version
            //车名
            view.findViewById<TextView>(R.id.tvCarName).text = car.alias
            //车图片
            view.findViewById<AppCompatImageView>(R.id.ivCarImage).netWork(car.imageUrl, R.drawable.img_car_default)
            //智能服务

            if (!car.isOwnerSmartCar||car.smartServiceExpirationAt <= 0L) {
                // The smart-service row stays hidden unless the user owns a smart car whose
                // expiration timestamp is above zero.
                view.findViewById<IconTextView>(R.id.itvSmartService).visibility = View.GONE
            } else {
                view.findViewById<IconTextView>(R.id.itvSmartService).run {
                    visibility = View.VISIBLE
                    // Chooses the expired text or the due-date text from hasOwnerExpires, and
                    // fills both with the formatted expiration string.
                    subTitle = getString(if (car.hasOwnerExpires) R.string.s_have_expired else R.string.s_due_date, car.smartServiceExpirationStr)
                    setOnClickListener {
                        // Taps that come too fast are dropped, so a double tap opens the page only
                        // once.
                        if (dh.isNotFastClick(it)) {
                            viewCallback.onGoToSmartServiceCenterPage(car)
                        }
                    }
                }

            }
            //密钥
            if (!(car.isOwnerSmartCar && car.supportKeys)) {
                // The keys row needs both an owned smart car and key support.
                view.findViewById<IconTextView>(R.id.itvManageKeys).visibility = View.GONE
            } else {
                view.findViewById<IconTextView>(R.id.itvManageKeys).run {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        if (dh.isNotFastClick(it)) {
                            viewCallback.onMangeKeys(car)
                        }
                    }
                }
            }
            //成员
            if (!car.isOwnerSmartCar
                    || !car.functionList.contains(CarFunction.FAMILY_ACCOUNT)) {
                // The member row needs an owned smart car whose function list includes
                // FAMILY_ACCOUNT.
                view.findViewById<IconTextView>(R.id.itvManageMember).visibility = View.GONE
            } else {
                view.findViewById<IconTextView>(R.id.itvManageMember).run {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        if (dh.isNotFastClick(it)) {
                            viewCallback.onMangeMembers(car)
                        }
                    }
                }
            }
            return view
        }

        override fun getImageUrl(): String? = car.imageUrl

        override fun theSame(newEntry: BannerEntry<*>?): Boolean {
            // The right-hand side runs only when super.theSame is true, so a changed expiration
            // timestamp alone makes the entry count as new.
            return super.theSame(newEntry) && car.smartServiceExpirationAt == (newEntry!!.value as EBikeCar).smartServiceExpirationAt
        }

    }

    /**
     * Implemented by the hosting presenter, which turns each user action on the banner into
     * navigation or a result.
     */
    interface Callback: CommonViewDelegate.CommonViewDelegateCallback {

        /**
         * 查看车辆详情
         */
        fun onCheckCarInfo(car: EBikeCar)
        /**
         * 跳去绑定车
         */
        fun onBindCar()
        /**
         * 管理钥匙
         */
        fun onMangeKeys(car: EBikeCar)
        /**
         * 管理成员
         */
        fun onMangeMembers(car: FunctionalCar)
        /**
         * 车辆选择后状态发生了改变
         */
        fun onCarSelectedChanged(car: EBikeCar?)
        /**
         * 跳去智能服务页面
         */
        fun onGoToSmartServiceCenterPage(car: EBikeCar)
    }
}
