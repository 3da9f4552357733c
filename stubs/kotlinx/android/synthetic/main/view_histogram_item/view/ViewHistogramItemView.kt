// Stand-in for the accessors that the Kotlin Android Extensions plugin (removed in Kotlin 1.8)
// generated for layout view_histogram_item: each view is looked up by its id. Used by HistogramView.kt.
package kotlinx.android.synthetic.main.view_histogram_item.view

import android.view.View
import android.widget.TextView
import com.obrinor.eride.R
import com.obrinor.eride.widget.histogram.HistogramProgressBar

val View.tvHistogramLabel: TextView get() = findViewById<TextView>(R.id.tvHistogramLabel)!!
val View.vSpace: View get() = findViewById<View>(R.id.vSpace)!!
val View.vpbHistogramProgress: HistogramProgressBar get() = findViewById<HistogramProgressBar>(R.id.vpbHistogramProgress)!!
