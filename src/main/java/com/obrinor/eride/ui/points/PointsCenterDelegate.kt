/*
 * Draws the points center page and forwards every user action to Callback rather than acting
 * itself. bindView sets the counter font, places the toolbar under the status bar, adds back and
 * help actions, and routes taps on the shop and detail views through onViewClick. Callers push
 * data in with setPointsInfo, and setSignEnable toggles the sign-in days line. setSignEnable does
 * this by re-anchoring tvShop and flattening the label instead of removing it.
 */
package com.obrinor.eride.ui.points

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.kelin.uikit.delegate.ItemListDelegate
import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.mapkit.setMarginTop
import com.kelin.uikit.tools.statusbar.StatusBarHelper
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.domain.model.PointsInfo
import androidx.viewbinding.ViewBinding

class PointsCenterDelegate : ItemListDelegate<PointsCenterDelegate.Callback, ViewBinding, Cell<*>>() {

    override val rootLayoutId: Int
        get() = R.layout.fragment_points_center

    /**
     * When enabled, tvShop sits below tvSignInDays, which is drawn at full height. When disabled,
     * tvShop is anchored to tvSignIn, and tvSignInDays gets scaleY 0, which hides its drawing but
     * keeps its layout size.
     */
    internal fun setSignEnable(isSignEnable: Boolean) {
        if (isSignEnable) {
            val layoutParams = containerView.findViewById<TextView>(R.id.tvShop).layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topToBottom = R.id.tvSignInDays
            containerView.findViewById<TextView>(R.id.tvSignInDays).scaleY = 1f
        } else {
            val layoutParams = containerView.findViewById<TextView>(R.id.tvShop).layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topToBottom = R.id.tvSignIn
            containerView.findViewById<TextView>(R.id.tvSignInDays).scaleY = 0f
        }
    }

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        containerView.findViewById<TextView>(R.id.tvPointNumber).typeface = AppModule.FontFace.impact
        // Moves the toolbar container down by the status bar height so it is not drawn under it.
        containerView.findViewById<View>(R.id.rlToolbarParent).setMarginTop(StatusBarHelper.getStatusBarOffsetPx(context))
        containerView.findViewById<Toolbar>(R.id.my_awesome_toolbar).apply {
            setNavigationIcon(context.getDrawable(R.drawable.ic_navigation_dark))
            // Back navigation is left to the callback, so the presenter decides how the page
            // closes.
            setNavigationOnClickListener { viewCallback.onFinish() }
            inflateMenu(R.menu.menu_points_helper)
            // Returning false for other ids lets unhandled menu items fall through.
            setOnMenuItemClickListener {
                if (it.itemId == R.id.menu_points_helper) {
                    viewCallback.onCheckAgreement()
                    true
                } else {
                    false
                }
            }
        }
        // Only these two views report clicks to onViewClick.
        bindClickEvent(
                containerView.findViewById(R.id.tvShop),
                containerView.findViewById(R.id.tvPointsDetail)
        )
    }

    /**
     * Ids other than the two registered views are ignored after the superclass handles the click.
     */
    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.tvShop -> {
                viewCallback.onGoToPointsShop()
            }
            R.id.tvPointsDetail -> {
                viewCallback.onGoToPointsDetailPage()
            }
        }
    }

    fun setPointsInfo(info: PointsInfo) {
        containerView.findViewById<TextView>(R.id.tvPointNumber).text = info.pointsNumber.toString()
        // The day count is inserted into the signed_in_d_days format string.
        containerView.findViewById<TextView>(R.id.tvSignInDays).text = getString(R.string.signed_in_d_days, info.singedInDays)
    }

    override fun getPageStateFlags() = 3

    /**
     * Implemented by the presenter; each method is one user action from the toolbar or the
     * clickable views.
     */
    interface Callback : ItemListDelegateCallback<Cell<*>> {
        fun onCheckAgreement()
        fun onGoToPointsShop()
        fun onGoToPointsDetailPage()
        fun onFinish()
    }
}
