/*
 * Lays out the smart service payment screen: a header with the car's image, alias, version and
 * expiry text, and a horizontal row of package views the user picks from. setInitData builds one
 * view per package, tags each view with its PayForSmartServiceInfo and preselects the first.
 * Selection is held only in each child view's selected flag. Tapping a package moves the selection
 * to it and scrolls it toward the screen centre. The renewal button reads the selected child's tag
 * and passes it to the Callback.
 */
package com.obrinor.eride.ui.car

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.dp2px
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.mapkit.setMarginTop
import com.kelin.uikit.tools.DeviceUtil
import com.kelin.uikit.tools.statusbar.StatusBarHelper
import com.kelin.uikit.widget.richtextview.RichTextView
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.ICar
import com.obrinor.eride.domain.model.PayForSmartServiceInfo
import com.obrinor.eride.util.netWork
import com.obrinor.eride.widget.SmartServicePackagesView
import androidx.viewbinding.ViewBinding

class PayForSmartServiceDelegate : BaseViewDelegate<PayForSmartServiceDelegate.Callback, ViewBinding>() {

    /**
     * Half the screen width in pixels, computed once on first use; it is the target x used to
     * centre a tapped package.
     */
    private val screenCenter: Int by lazy { DeviceUtil.getScreenWidth(context, 0.5) }

    override val rootLayoutId: Int = R.layout.fragment_pay_for_smart_service

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)

        // Pushes the header down below the action bar and status bar, but only when a known action
        // bar height greater than zero is available.
        DeviceUtil.getActionBarHeight(context)?.takeIf { it > 0 }?.also {
            containerView.findViewById<TextView>(R.id.tvCarInfoBg).setMarginTop(it + StatusBarHelper.getStatusBarOffsetPx(context))
        }

        bindClickEvent(containerView.findViewById<Button>(R.id.btnRenewal))
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.btnRenewal -> {
                val container = containerView.findViewById<LinearLayout>(R.id.llPackagesContainer)
                var selected: PayForSmartServiceInfo? = null
                for (index in 0 until container.childCount) {
                    val child = container.getChildAt(index)
                    // Resets to null for unselected children, so after the loop selected holds the
                    // first selected child's info, or null if no child is selected or its tag is
                    // not package info; nothing is sent in that case.
                    selected = if (child.isSelected) child.tag as? PayForSmartServiceInfo else null
                    if (selected != null) break
                }
                selected?.also {
                    viewCallback.onPayFor(it)
                }
            }
        }
    }

    fun setInitData(car: ICar, packages: List<PayForSmartServiceInfo>) {
        containerView.findViewById<AppCompatImageView>(R.id.ivCarImage)
                .netWork(car.imageUrl, R.drawable.img_car_default)
        containerView.findViewById<TextView>(R.id.tvCarAlias).text = car.alias
        containerView.findViewById<TextView>(R.id.tvCarVersion).text = car.version
        // Expired cars show the expired message and others show the due date; both are filled with
        // the same expiration string.
        containerView.findViewById<RichTextView>(R.id.tvDueDate).setText(if (car.hasOwnerExpires) getString(R.string.s_have_expired, car.smartServiceExpirationStr) else getString(R.string.s_due_date,car.smartServiceExpirationStr))

        containerView.findViewById<LinearLayout>(R.id.llPackagesContainer).let {
            packages.forEachIndexed { index, info ->
                val agent = SmartServicePackagesView(it.context)
                agent.tag = info
                // Only the first package starts selected; an empty list adds no views, so the
                // renewal button then does nothing.
                agent.isSelected = index == 0
                agent.setData(info.amount, info.disAmount, info.number, getUnitByType(info.type))
                // A fresh id per view lets the click handler find the tapped child by comparing
                // ids.
                agent.id = View.generateViewId()
                agent.setOnClickListener { view ->
                    for (childIndex in 0 until it.childCount) {
                        val child = it.getChildAt(childIndex)
                        child.isSelected = child.id == view.id
                    }
                    // Scroll so the tapped package moves toward the horizontal centre of the screen
                    val location = IntArray(2)
                    view.getLocationInWindow(location)
                    // Example: a view at x=600 with width 200 on a 1080px-wide screen has its
                    // centre at 700, giving an offset of 700-540=160, so the row scrolls 160px.
                    val localX = location[0] + view.width / 2
                    val offset = localX - screenCenter
                    containerView.findViewById<HorizontalScrollView>(R.id.hsvScrollView).smoothScrollBy(offset, 0)
                }
                it.addView(agent, generateDefaultLayoutParams(index, index == packages.lastIndex))
            }
        }
    }

    /**
     * Type 0 maps to month, 1 to year, and every other value to quarter.
     */
    private fun getUnitByType(type: Int) = when (type) {
        0 -> getString(R.string.month)
        1 -> getString(R.string.year)
        else -> getString(R.string.quarter)
    }

    private fun generateDefaultLayoutParams(index: Int, isLast: Boolean): ViewGroup.LayoutParams {
        return ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // The first package gets the standard edge spacing at its start and later ones a 10dp
            // gap; only the last gets edge spacing at its end, so a single package gets both.
            marginStart = if (index == 0) getDimension(R.dimen.common_start_end_space)
            else 10.dp2px
            marginEnd = if (isLast) getDimension(R.dimen.common_start_end_space) else 0
        }
    }

    interface Callback : BaseViewDelegate.BaseViewDelegateCallback {
        fun onPayFor(selectedPackage: PayForSmartServiceInfo)
    }
}
