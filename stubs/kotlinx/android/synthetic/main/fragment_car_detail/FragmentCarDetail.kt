// Stand-in for the accessors that the Kotlin Android Extensions plugin (removed in Kotlin 1.8)
// generated for layout fragment_car_detail: each view is looked up by its id. Used by CarDetailDelegate.kt.
package kotlinx.android.synthetic.main.fragment_car_detail

import android.widget.Button
import com.obrinor.eride.R
import kotlinx.android.extensions.LayoutContainer

val LayoutContainer.btnBuyNow: Button get() = containerView!!.findViewById<Button>(R.id.btnBuyNow)!!
val LayoutContainer.btnMakeReserve: Button get() = containerView!!.findViewById<Button>(R.id.btnMakeReserve)!!
