// Stand-in for the accessors that the Kotlin Android Extensions plugin (removed in Kotlin 1.8)
// generated for layout view_smart_service_packages: each view is looked up by its id. Used by SmartServicePackagesView.kt.
package kotlinx.android.synthetic.main.view_smart_service_packages.view

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.obrinor.eride.R

val View.cvRoot: FrameLayout get() = findViewById<FrameLayout>(R.id.cvRoot)!!
val View.tvAmount: TextView get() = findViewById<TextView>(R.id.tvAmount)!!
val View.tvAmountDesc: TextView get() = findViewById<TextView>(R.id.tvAmountDesc)!!
