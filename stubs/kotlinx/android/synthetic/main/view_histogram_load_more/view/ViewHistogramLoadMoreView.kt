// Stand-in for the accessors that the Kotlin Android Extensions plugin (removed in Kotlin 1.8)
// generated for layout view_histogram_load_more: each view is looked up by its id. Used by HistogramView.kt.
package kotlinx.android.synthetic.main.view_histogram_load_more.view

import android.view.View
import android.widget.ProgressBar
import com.obrinor.eride.R

val View.pbHistogramLoadMore: ProgressBar get() = findViewById<ProgressBar>(R.id.pbHistogramLoadMore)!!
