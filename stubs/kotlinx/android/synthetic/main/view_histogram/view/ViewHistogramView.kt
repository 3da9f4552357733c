// Stand-in for the accessors that the Kotlin Android Extensions plugin (removed in Kotlin 1.8)
// generated for layout view_histogram: each view is looked up by its id. Used by HistogramView.kt.
package kotlinx.android.synthetic.main.view_histogram.view

import android.view.View
import android.widget.TextView
import com.kelin.uikit.widget.statelayout.FixedRecyclerView
import com.obrinor.eride.R

val View.rvHistogram: FixedRecyclerView get() = findViewById<FixedRecyclerView>(R.id.rvHistogram)!!
val View.tvCurrentDay: TextView get() = findViewById<TextView>(R.id.tvCurrentDay)!!
val View.tvValueMax: TextView get() = findViewById<TextView>(R.id.tvValueMax)!!
val View.tvValueMiddle: TextView get() = findViewById<TextView>(R.id.tvValueMiddle)!!
val View.tvValueMin: TextView get() = findViewById<TextView>(R.id.tvValueMin)!!
