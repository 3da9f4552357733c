// Stand-in for the accessors that the Kotlin Android Extensions plugin (removed in Kotlin 1.8)
// generated for layout fragment_cycling_statistical: each view is looked up by its id. Used by CyclingStatisticalDelegate.kt.
package kotlinx.android.synthetic.main.fragment_cycling_statistical.view

import android.view.View
import android.widget.TextView
import com.obrinor.eride.R
import com.obrinor.eride.widget.DimensionalView
import com.obrinor.eride.widget.histogram.HistogramView

val View.dvAverageSpeed: DimensionalView get() = findViewById<DimensionalView>(R.id.dvAverageSpeed)!!
val View.dvCyclingDuration: DimensionalView get() = findViewById<DimensionalView>(R.id.dvCyclingDuration)!!
val View.dvCyclingMileage: DimensionalView get() = findViewById<DimensionalView>(R.id.dvCyclingMileage)!!
val View.dvMaxSpeed: DimensionalView get() = findViewById<DimensionalView>(R.id.dvMaxSpeed)!!
val View.hvCyclingHistory: HistogramView get() = findViewById<HistogramView>(R.id.hvCyclingHistory)!!
val View.tvActivityDas: TextView get() = findViewById<TextView>(R.id.tvActivityDas)!!
val View.tvTotalMileage: TextView get() = findViewById<TextView>(R.id.tvTotalMileage)!!
