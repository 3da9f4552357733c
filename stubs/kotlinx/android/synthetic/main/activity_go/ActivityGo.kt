// Stand-in for the accessors that the Kotlin Android Extensions plugin (removed in Kotlin 1.8)
// generated for layout activity_go: each view is looked up by its id. Used by GoActivity.kt.
package kotlinx.android.synthetic.main.activity_go

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.amap.api.maps.TextureMapView
import com.amap.api.navi.view.NextTurnTipView
import com.kelin.mapkit.widget.GoOperationButton
import com.kelin.mapkit.widget.SpeedView
import com.obrinor.eride.R

/**
 * Each of these properties calls findViewById on every read. The plugin's Activity accessors kept
 * found views in a per-activity cache instead. Also, !! throws NullPointerException when the id is
 * not in the current layout, where the plugin's accessor gave null.
 */
val Activity.btnGoOperation: GoOperationButton get() = findViewById<GoOperationButton>(R.id.btnGoOperation)!!
val Activity.clGoInfo: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.clGoInfo)!!
val Activity.ivFinish: AppCompatImageView get() = findViewById<AppCompatImageView>(R.id.ivFinish)!!
val Activity.ivLocation: AppCompatImageView get() = findViewById<AppCompatImageView>(R.id.ivLocation)!!
val Activity.ivNavigationBack: AppCompatImageView get() = findViewById<AppCompatImageView>(R.id.ivNavigationBack)!!
val Activity.ivTrackHistory: AppCompatImageView get() = findViewById<AppCompatImageView>(R.id.ivTrackHistory)!!
val Activity.llNavigationTitleBar: LinearLayout get() = findViewById<LinearLayout>(R.id.llNavigationTitleBar)!!
val Activity.mapNavigatorView: TextureMapView get() = findViewById<TextureMapView>(R.id.mapNavigatorView)!!
val Activity.ntTurnTip: NextTurnTipView get() = findViewById<NextTurnTipView>(R.id.ntTurnTip)!!
val Activity.rlAimlessTitleBar: RelativeLayout get() = findViewById<RelativeLayout>(R.id.rlAimlessTitleBar)!!
val Activity.rlSearchBar: RelativeLayout get() = findViewById<RelativeLayout>(R.id.rlSearchBar)!!
val Activity.svSpeed: SpeedView get() = findViewById<SpeedView>(R.id.svSpeed)!!
val Activity.tvAverageSpeed: TextView get() = findViewById<TextView>(R.id.tvAverageSpeed)!!
val Activity.tvCurrentSpeed: TextView get() = findViewById<TextView>(R.id.tvCurrentSpeed)!!
val Activity.tvCurrentSpeedUnit: TextView get() = findViewById<TextView>(R.id.tvCurrentSpeedUnit)!!
val Activity.tvDuration: TextView get() = findViewById<TextView>(R.id.tvDuration)!!
val Activity.tvMaxSpeed: TextView get() = findViewById<TextView>(R.id.tvMaxSpeed)!!
val Activity.tvMileage: TextView get() = findViewById<TextView>(R.id.tvMileage)!!
val Activity.tvNextRoadDistance: TextView get() = findViewById<TextView>(R.id.tvNextRoadDistance)!!
val Activity.tvNextRoadName: TextView get() = findViewById<TextView>(R.id.tvNextRoadName)!!
val Activity.tvSpeedLabel: TextView get() = findViewById<TextView>(R.id.tvSpeedLabel)!!
val Activity.vGoInfoTopPoint: View get() = findViewById<View>(R.id.vGoInfoTopPoint)!!
val Activity.vSpeedBg: View get() = findViewById<View>(R.id.vSpeedBg)!!
