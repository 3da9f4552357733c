/*
 * Activity that hosts pages in a slide-in layout, currently only the car selector. Callers use
 * startCarSelectorPage, which builds an intent with the page type and a title string, then either
 * starts it for a result or just starts it. When the activity is created, the base class calls
 * getCurrentFragment with that page type to pick the fragment, and any unknown type is reported as
 * a jump error.
 */
package com.obrinor.eride.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.kelin.uikit.BaseFragmentActivity
import com.kelin.uikit.core.SystemError
import com.kelin.uikit.start
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.EBikeCar
import com.obrinor.eride.ui.car.CarSelectorFragment2
import com.obrinor.eride.util.startForResult

class BottomInActivity : BaseFragmentActivity() {

    companion object {
        /**
         * Page type placed in the intent and matched again in getCurrentFragment; the two must
         * stay in sync.
         */
        private const val PAGE_CAR_SELECTOR = 1

        private fun getJumpIntent(context: Context, pageType: Int, pageTitle: String = "") =
            BaseFragmentActivity.getJumpIntent(context, BottomInActivity::class.java, pageType, pageTitle)

        /**
         * Overload for a string resource id; it resolves the text and hands it to the string
         * version.
         */
        private fun getJumpIntent(context: Context, pageType: Int, pageTitle: Int) =
            getJumpIntent(context, pageType, context.getString(pageTitle))

        /**
         * 进入车辆选择页面
         */
        fun startCarSelectorPage(context: Context, onCarSelected: ((Int, EBikeCar) -> Unit)?) {
            val intent = getJumpIntent(context, PAGE_CAR_SELECTOR, R.string.my_cars)
            // A result callback needs an Activity to receive it, so a non-Activity context or a
            // null callback falls back to a plain start with no result.
            if (context is Activity && onCarSelected != null) {
                intent.startForResult(context, onCarSelected as (Int, EBikeCar?) -> Unit)
            } else {
                intent.start(context)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes 0 to the base class's status-bar handling before the page is shown.
        processStatusBar(0)
        setUseDefaultTransition(false)
    }

    override fun getCurrentFragment(targetPage: Int, intent: Intent): Fragment {
        // The intent is handed on to the fragment so it gets the caller's extras.
        return when (targetPage) {
            PAGE_CAR_SELECTOR -> createFragmentByClass(CarSelectorFragment2::class.java, intent)
            else -> onJumpError(SystemError.TARGET_PAGE_TYPE_NOT_HANDLER)
        }
    }

    override fun getActivityRootLayout() = R.layout.activity_immersion_layout

}
