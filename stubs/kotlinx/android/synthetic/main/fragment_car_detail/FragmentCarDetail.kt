// Stand-in for the accessors that the Kotlin Android Extensions plugin (removed in Kotlin 1.8)
// generated for layout fragment_car_detail: each view is looked up by its id. Used by CarDetailDelegate.kt.
package kotlinx.android.synthetic.main.fragment_car_detail

import android.widget.Button
import com.kelin.uikit.delegate.BaseViewDelegate
import com.obrinor.eride.R

val BaseViewDelegate<*, *>.btnBuyNow: Button get() = getContainerView().findViewById<Button>(R.id.btnBuyNow)!!
val BaseViewDelegate<*, *>.btnMakeReserve: Button get() = getContainerView().findViewById<Button>(R.id.btnMakeReserve)!!
