/*
 * Shows the user's cars as pages of a banner with a page indicator, or an empty state asking the
 * user to bind a car when there are none. setInitialData picks the starting page from the last
 * page the user selected, or else the first default car. The page-change listener set in bindView
 * keeps that last page in lastItem. Each page is built by CarBannerEntry, whose buttons report to
 * the Callback: open car info, or make a non-default car the default. bindView also sets
 * shared-element transitions on the host Activity so a default car's image can animate between
 * screens.
 */
package com.obrinor.eride.ui.car

import android.app.Activity
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.ChangeTransform
import android.transition.TransitionSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.kelin.banner.BannerEntry
import com.kelin.banner.SimpleBannerEntry
import com.kelin.banner.view.BannerView
import com.kelin.banner.view.PointIndicatorView
import com.kelin.uikit.delegate.CommonViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.tools.DoubleClickHandler
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.EBikeCar
import com.obrinor.eride.util.netWork
import androidx.viewbinding.ViewBinding

class CarSelectorDelegate2: CommonViewDelegate<CarSelectorDelegate2.Callback, ViewBinding, Any?>() {

    override val rootLayoutId: Int = R.layout.fragment_car_selector2

    /**
     * One lazily created instance is shared by every page built in onCreateView, and each page
     * button click proceeds only when it reports a non-fast click.
     */
    internal val dh: DoubleClickHandler by lazy {
        DoubleClickHandler()
    }

    /**
     * The empty-state button text leads to onEmptyButtonClick, which starts binding a car.
     */
    override fun onConfigurationEmptyOption(option: StateOption) {
        option.setTitle(getString(R.string.you_have_no_cars))
        option.setBtnText(getString(R.string.bind_now))
    }

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        (context as Activity).also {
            val transitionSet = TransitionSet().apply {
                addTransition(ChangeBounds())
                addTransition(ChangeTransform())
            }
            it.window.sharedElementEnterTransition = transitionSet
            it.window.sharedElementExitTransition = transitionSet
        }
        containerView.findViewById<BannerView>(R.id.bvCarsBanner).apply {
            showLeftAndRightPage = 28
            setOnPageChangedListener(object : BannerView.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                // Only selections are recorded, not scrolling, so a later reload with useLastIndex
                // returns to this page.
                override fun onPageSelected(entry: BannerEntry<*>, position: Int) {
                    lastItem = position
                }
            })
        }
    }

    override fun onEmptyButtonClick() {
        (viewCallback as Callback).onBindCar()
    }

    /**
     * Null until the banner first reports a selected page.
     */
    private var lastItem: Int? = null

    /**
     * The untyped entry point casts the data to a list of cars and keeps the last selected page.
     */
    override fun setInitialData(data: Any?) {
        setInitialData(data as List<EBikeCar>)
    }

    fun setInitialData(data: List<EBikeCar>) {
        setInitialData(data, true)
    }

    fun setInitialData(data: List<EBikeCar>, useLastIndex: Boolean) {
        // Prefer the last selected page, otherwise the first default car (or -1 if there is none).
        var index = if (useLastIndex) lastItem else null
        // The null check lets only the first default car count: for cars [A, B(default),
        // C(default)] with nothing stored, index becomes 1; with lastItem = 2 and useLastIndex
        // true, index stays 2.
        data.forEachIndexed { i, e ->
            if (index == null && e.isDefault) {
                index = i
            }
        }
        containerView.findViewById<BannerView>(R.id.bvCarsBanner)
            .apply {
                setEntries(data.map { CarBannerEntry(it) }, false)
                // The same index, or -1 when none was found, goes to both the banner and the
                // indicator so they stay in step.
                setCurrentItem(index ?: -1, false)
            }
        containerView.findViewById<PointIndicatorView>(R.id.pivIndicator).apply {
            setCurrentPage(index ?: -1)
        }
    }

    override val pageStateFlags: Int
        get() = 0

    /**
     * Inner so each page can use the delegate's click handler, callback and string resources.
     */
    private inner class CarBannerEntry(private val car: EBikeCar): SimpleBannerEntry<EBikeCar>() {
        override fun getTitle(): CharSequence? {
            return car.alias
        }

        override fun getImageUrl(): String? {
            return car.imageUrl
        }

        override fun getValue(): EBikeCar {
            return car
        }

        /**
         * Beyond the base check, the cars must also match in smart service expiry and default
         * flag, so a change in either makes the entry count as different.
         */
        override fun theSame(newEntry: BannerEntry<*>?): Boolean {
            return super.theSame(newEntry) && car.smartServiceExpirationAt == (newEntry!!.value as EBikeCar).smartServiceExpirationAt
                    && car.isDefault == (newEntry.value as EBikeCar).isDefault
        }

        override fun onCreateView(parent: ViewGroup): View? {
            val rootView = LayoutInflater.from(parent.context).inflate(R.layout.banner_car_selector_page2, parent, false)
            rootView.findViewById<TextView>(R.id.tvCarInfoHotArea).setOnClickListener {
                if (dh.isNotFastClick(it)) {
                    (viewCallback as Callback).onCheckCarInfo(car, null)
                }
            }
            rootView.findViewById<TextView>(R.id.tvCarVersion).apply {
                text = car.alias
            }
            rootView.findViewById<TextView>(R.id.tvCarName).apply {
                text = car.version
            }
            rootView.findViewById<AppCompatImageView>(R.id.ivCarImage).apply {
                // Only a default car's image gets the shared transition name used by the
                // transitions set in bindView.
                transitionName = if (car.isDefault) getString(R.string.transition_name_car_image) else null
                netWork(car.imageUrl, R.drawable.img_car_default)
            }
            rootView.findViewById<RelativeLayout>(R.id.rlDefCarSetter).apply {
                // Background and label follow the default flag; a click handler is attached only
                // for non-default cars, so tapping the current default does nothing.
                setBackgroundResource(if (car.isDefault) R.drawable.selector_eee_color_oval else R.drawable.selector_theme_color_oval)
                findViewById<TextView>(R.id.tvDefCarSetter).apply {
                    isSelected = car.isDefault
                    setText(if (isSelected) R.string.current_default_car else R.string.set_to_def_car)
                }
                if (!car.isDefault) {
                    setOnClickListener {
                        if (dh.isNotFastClick(it)) {
                            (viewCallback as Callback).onCarSelectedChanged(car)
                        }
                    }
                }
            }
            return rootView
        }
    }

    interface Callback: CommonViewDelegateCallback {
        fun onCarSelectedChanged(car: EBikeCar)
        fun onBindCar()
        /**
         * This class always passes a null Bundle here.
         */
        fun onCheckCarInfo(car: EBikeCar, shareElementOption: Bundle?)
    }


}
