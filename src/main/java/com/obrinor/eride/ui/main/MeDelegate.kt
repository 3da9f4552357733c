/*
 * Drives the "me" screen. bindView wires the toolbar, picks a MotionLayout scene and the
 * China-only group by flavor, resets the counters and registers every tappable view so that clicks
 * reach onViewClick, which maps each view id to one Callback method. The owner then pushes data in
 * through two methods: setStatisticsData fills the sign-in button, points and four counters, and
 * setInitialData fills the profile header, labels and car card. setInitialData hands the car list
 * to showDefCar, which stores the soonest-expiring owner car on the renewal button's tag.
 * onViewClick reads that tag back when the button is tapped, so the tag exists only after a
 * profile whose cars produced a reminder has been shown.
 */
package com.obrinor.eride.ui.main

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.kelin.mapkit.setMarginTop
import com.kelin.uikit.setVisibleOrGone
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.tools.statusbar.StatusBarHelper
import com.kelin.uikit.widget.formview.FormView
import com.kelin.uikit.widget.richtextview.RichTextView
import com.obrinor.eride.R
import com.obrinor.eride.domain.emptyToPlaceholder
import com.obrinor.eride.domain.zeroToNull
import com.obrinor.eride.domain.croe.AppFlavors
import com.obrinor.eride.domain.model.EBike
import com.obrinor.eride.domain.model.EBikeCar
import com.obrinor.eride.domain.model.MeStatisticsData
import com.obrinor.eride.domain.model.UserProfile
import com.obrinor.eride.util.getShareElementOptions
import com.obrinor.eride.util.getString
import com.obrinor.eride.util.isChinaFlavor
import com.obrinor.eride.util.netWork
import com.obrinor.eride.util.netWorkAvatar
import com.obrinor.eride.widget.AutoScaleTextView
import com.obrinor.eride.widget.FlowLayout
import androidx.viewbinding.ViewBinding

/**
 * Every view is looked up through containerView.findViewById at the moment it is needed rather
 * than cached in fields, so the data methods below always act on the live layout.
 */
class MeDelegate : BaseViewDelegate<MeDelegate.Callback, ViewBinding>() {
    override val rootLayoutId: Int = R.layout.fragment_me
    override fun getRootLayoutId() = rootLayoutId

    /**
     * Runs the one-time setup in a fixed order: toolbar offset and settings button, the
     * flavor-specific scene, a null statistics pass so the counters show placeholders before any
     * data arrives, and finally one bindClickEvent call covering every tappable view.
     */
    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        // The toolbar is pushed down by the status bar height so it draws below the status bar.
        // Its navigation icon is used as the settings entry rather than a back button.
        containerView.findViewById<Toolbar>(R.id.tbToolbar).let { toolbar ->
            toolbar.setMarginTop(
                StatusBarHelper.getStatusBarOffsetPx(toolbar.context)
            )
            toolbar.setNavigationIcon(R.drawable.ic_settings)
            toolbar.setNavigationOnClickListener {
                viewCallback.onJumpToSettingsPage()
            }
        }
        // The China flavor and the other flavors load different MotionLayout scene files. The
        // China-only function group is shown or removed with the same flag.
        if (AppFlavors.isChinaFlavor) {
            containerView.findViewById<MotionLayout>(R.id.mlMeRoot)
                .loadLayoutDescription(R.xml.fragment_me_scene)
        } else {
            containerView.findViewById<MotionLayout>(R.id.mlMeRoot)
                .loadLayoutDescription(R.xml.fragment_me_scene1)
        }
        containerView.findViewById<Group>(R.id.gChinaFunction).setVisibleOrGone(AppFlavors.isChinaFlavor)
        // Called with null so the sign-in button starts collapsed and each counter gets its
        // placeholder text before real statistics are set.
        setStatisticsData(null)

        // All these views go to bindClickEvent in one spread array, and each of them has a branch
        // in onViewClick. A view added to the layout but not listed here never reaches
        // onViewClick.
        bindClickEvent(*containerView.run {
            arrayOf<View>(
                findViewById(R.id.ivAvatar),
                findViewById(R.id.tvUserName),
                findViewById(R.id.tvUserDesc),
                findViewById(R.id.btnSignIn),

                findViewById(R.id.rtvPublished),
                findViewById(R.id.rtvCollect),
                findViewById(R.id.rtvFollowed),
                findViewById(R.id.rtvFans),

                findViewById(R.id.tvBindCar),
                findViewById(R.id.clMyDefInfo),
                findViewById(R.id.clMyCarEmpty),
                findViewById(R.id.fvPoints),
                findViewById(R.id.fvOfflineStore),

                findViewById(R.id.fvCoupon),
                findViewById(R.id.fvHelpCenter),
                findViewById(R.id.fvMyOrder),
                findViewById(R.id.fvMyInsurance),
                findViewById(R.id.btnRenewal),
                findViewById(R.id.fvMyActivities),
                findViewById(R.id.tvMyLabelsEditor)
            )
        })
    }

    override fun getPageStateFlags(): Int = 0

    /**
     * Each value is read through safe calls, so a null statistics object gives the same result as
     * an object whose fields are all missing.
     */
    internal fun setStatisticsData(statistics: MeStatisticsData?) {
        // A scaleY of 0 flattens the sign-in button while it keeps its slot in the layout, unlike
        // GONE. The button shows only for the China flavor with isSignEnable true.
        containerView.findViewById<TextView>(R.id.btnSignIn).scaleY =
            if (AppFlavors.isChinaFlavor && statistics?.isSignEnable == true) 1f else 0f
        // A points value of zero is turned into null by zeroToNull before toString, so FormView
        // receives null rather than "0".
        containerView.findViewById<FormView>(R.id.fvPoints).setValue(statistics?.pointsNumber?.zeroToNull()?.toString())
        // The four counters share one pattern: the count is turned into a string, passed through
        // emptyToPlaceholder with "0", then formatted into that row's string resource.
        containerView.findViewById<RichTextView>(R.id.rtvPublished).text =
            getString(R.string.rtv_me_page_published, statistics?.published?.toString().emptyToPlaceholder("0"))
        containerView.findViewById<RichTextView>(R.id.rtvCollect).text =
            getString(R.string.rtv_me_page_collect, statistics?.collected?.toString().emptyToPlaceholder("0"))
        containerView.findViewById<RichTextView>(R.id.rtvFollowed).text =
            getString(R.string.rtv_me_page_followed, statistics?.followed?.toString().emptyToPlaceholder("0"))
        containerView.findViewById<RichTextView>(R.id.rtvFans).text =
            getString(R.string.rtv_me_page_fans, statistics?.fans?.toString().emptyToPlaceholder("0"))
    }


    /**
     * super.onViewClick runs first, then the view id picks exactly one callback. The avatar, name
     * and description all lead to profile editing, and the bind-car text and the empty-car card
     * both lead to onBindCar.
     */
    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.ivAvatar, R.id.tvUserName, R.id.tvUserDesc -> viewCallback.onModifyUserProfile()
            R.id.btnSignIn -> viewCallback.onSignIn()
            R.id.tvBindCar, R.id.clMyCarEmpty -> viewCallback.onBindCar()
            // The default car image supplies shared-element options so the car-switching page can
            // animate from it.
            R.id.clMyDefInfo -> viewCallback.onSwitchDefCar(
                containerView.findViewById<ImageView>(R.id.ivDefCarImage).getShareElementOptions()
            )
            // showDefCar sets this tag to the soonest-expiring owner car. The callback fires only
            // when the tag is an EBikeCar; otherwise the tap does nothing here.
            R.id.btnRenewal -> (v.tag as? EBikeCar)?.run { viewCallback.onRenewal(this) }

            R.id.fvPoints -> viewCallback.onCheckMyMallPoints()
            R.id.fvOfflineStore -> viewCallback.onOfflineStoreClick()
            R.id.fvCoupon -> viewCallback.onGoToCouponListPage()
            R.id.fvHelpCenter -> viewCallback.onHelpCenterClick()
            R.id.fvMyOrder -> viewCallback.onGotoOrderList()
            R.id.fvMyInsurance -> viewCallback.onCheckInsurance()
            R.id.fvMyActivities -> viewCallback.onGoToMyActivitiesPage()
            R.id.rtvPublished -> viewCallback.onPublishedClick()
            R.id.rtvCollect -> viewCallback.onCollectClick()
            R.id.rtvFollowed -> viewCallback.onFollowedClick()
            R.id.rtvFans -> viewCallback.onFansClick()
            R.id.tvMyLabelsEditor -> viewCallback.onModifyUserLabels()
        }
    }

    /**
     * A null profile puts the header into its logged-out state, with the register/login text and
     * the default description. In both cases showDefCar runs last with the profile's cars, or with
     * null, which shows the empty car card.
     */
    internal fun setInitialData(data: UserProfile?) {
        if (null != data) {
            containerView.findViewById<ImageView>(R.id.ivAvatar).netWorkAvatar(data.avatar)
            containerView.findViewById<TextView>(R.id.tvUserName).text = data.nickName
            containerView.findViewById<TextView>(R.id.tvUserDesc).text =
                data.desc.ifEmpty { getString(R.string.personal_desc_default) }
            containerView.findViewById<FlowLayout>(R.id.flMyLabels).apply {
                // Labels are hidden when the list is null or empty. Otherwise only the first nine
                // reach setTags; for example, twelve labels show nine.
                if (data.labels.isNullOrEmpty()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    setTags(data.labels.take(9))
                }
            }
        } else {
            containerView.findViewById<ImageView>(R.id.ivAvatar).netWorkAvatar("")
            containerView.findViewById<TextView>(R.id.tvUserName).text =
                getString(R.string.register_login)
            containerView.findViewById<TextView>(R.id.tvUserDesc).text =
                getString(R.string.personal_desc_default)
            containerView.findViewById<FlowLayout>(R.id.flMyLabels).visibility = View.GONE
        }
        showDefCar(data?.cars)
    }

    /**
     * Switches between the empty-car card and the default-car group. With cars present, it fills
     * the card from the default car and then scans all cars separately for the renewal reminder,
     * so the reminder can name a car other than the one displayed.
     */
    private fun showDefCar(cars: List<EBike>?) {
        if (cars.isNullOrEmpty()) {
            containerView.findViewById<ConstraintLayout>(R.id.clMyCarEmpty).visibility =
                View.VISIBLE
            containerView.findViewById<Group>(R.id.gDefCar).visibility = View.GONE
            containerView.findViewById<LinearLayout>(R.id.rlDueInfo).visibility = View.GONE
        } else {
            containerView.findViewById<ConstraintLayout>(R.id.clMyCarEmpty).visibility = View.GONE
            containerView.findViewById<Group>(R.id.gDefCar).visibility = View.VISIBLE

            // The car flagged isDefault wins, and if none is flagged the first car is used. The
            // list is non-empty in this branch, so defCar is never null at the !! below.
            val defCar = cars.firstOrNull { it.isDefault }
                ?: cars.firstOrNull()

            updateCarImage(defCar!!)
            containerView.findViewById<AutoScaleTextView>(R.id.tvDefCarName).run {
                text = defCar.alias
            }
            containerView.findViewById<AutoScaleTextView>(R.id.tvDefCarVersion).run {
                text = defCar.version
            }
            containerView.findViewById<RichTextView>(R.id.tvDueDate).let { tvDueDate ->
                tvDueDate.visibility = if (defCar.isSmartCar) {
                    if (defCar.hasExpires) {
                        tvDueDate.text = "${tvDueDate.getString(R.string.smart_service2)} ${tvDueDate.getString(R.string.s_have_expired, defCar.smartServiceExpirationStr)}"
                    } else {
                        tvDueDate.text = "${tvDueDate.getString(R.string.smart_service2)} ${tvDueDate.getString(R.string.s_due_date, defCar.smartServiceExpirationStr)}"
                    }
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            containerView.findViewById<LinearLayout>(R.id.rlDueInfo).let { rlDueInfo ->
                // The owner's smart car that expires soonest within 15 days.
                var ownerExpiredSoonCar: EBike? = null
                // A car qualifies when it is the owner's smart car, hasExpiresSoon(15) holds and
                // its SIM card is not disabled. Among qualifying cars, the smallest
                // smartServiceExpirationAt wins. Example: qualifying cars at 500 and 300 leave the
                // 300 one, while a non-owner car at 100 is skipped.
                cars.forEach {
                    if (it.isOwnerSmartCar && it.hasExpiresSoon(15) && !it.hasSimCardDisabled) {
                        if (ownerExpiredSoonCar == null || it.smartServiceExpirationAt < ownerExpiredSoonCar!!.smartServiceExpirationAt) {
                            ownerExpiredSoonCar = it
                        }
                    }
                }
                when {
                    // When no car qualifies, the reminder row is hidden.
                    null == ownerExpiredSoonCar -> {
                        rlDueInfo.visibility = View.GONE
                    }
                    else -> {
                        rlDueInfo.visibility = View.VISIBLE
                        // The chosen car is stored on the renewal button so that onViewClick can
                        // hand it to onRenewal.
                        containerView.findViewById<Button>(R.id.btnRenewal).tag = ownerExpiredSoonCar
                        containerView.findViewById<TextView>(R.id.tvAnyDueDate).text =
                            getString(
                                if (ownerExpiredSoonCar!!.hasOwnerExpires) {
                                    R.string.expired_s_date
                                } else {
                                    R.string.due_s_date
                                },
                                ownerExpiredSoonCar!!.smartServiceExpirationStr
                            )
                    }
                }
            }
        }
    }

    /**
     * Loads the car's image URL into the default-car image, passing the view's current drawable to
     * netWork as its second argument.
     */
    fun updateCarImage(car: EBike) {
        containerView.findViewById<ImageView>(R.id.ivDefCarImage).let {
            it.netWork(car.imageUrl, it.drawable)
        }
    }

    /**
     * Implemented by the owner of this delegate. Each method is invoked from a click routed
     * through onViewClick, except onJumpToSettingsPage, which comes from the toolbar navigation
     * icon.
     */
    interface Callback : BaseViewDelegate.BaseViewDelegateCallback {
        fun onPublishedClick()
        fun onFollowedClick()
        fun onFansClick()
        fun onJumpToSettingsPage()
        fun onSwitchDefCar(sharedElementOption: Bundle?)
        fun onModifyUserProfile()
        fun onBindCar()
        fun onCheckMyMallPoints()
        fun onRenewal(car: EBikeCar)
        fun onGotoOrderList()
        fun onCheckInsurance()
        fun onSignIn()
        fun onGoToCouponListPage()
        fun onGoToMyActivitiesPage()
        fun onCollectClick()
        fun onOfflineStoreClick()
        fun onHelpCenterClick()
        fun onModifyUserLabels()
    }

}
