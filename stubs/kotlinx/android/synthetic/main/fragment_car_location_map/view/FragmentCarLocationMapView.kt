// Stand-in for the accessors that the Kotlin Android Extensions plugin (removed in Kotlin 1.8)
// generated for layout fragment_car_location_map: each view is looked up by its id. Used by CarLocationMapDelegate.kt.
package kotlinx.android.synthetic.main.fragment_car_location_map.view

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.amap.api.maps.MapView
import com.obrinor.eride.R

val View.btnLocation: AppCompatImageView get() = findViewById<AppCompatImageView>(R.id.btnLocation)!!
val View.btnLookingCar: Button get() = findViewById<Button>(R.id.btnLookingCar)!!
val View.cvCarInfo: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.cvCarInfo)!!
val View.ivNavigationBack: AppCompatImageView get() = findViewById<AppCompatImageView>(R.id.ivNavigationBack)!!
val View.mvMap: MapView get() = findViewById<MapView>(R.id.mvMap)!!
val View.tvAddress: TextView get() = findViewById<TextView>(R.id.tvAddress)!!
val View.tvCarName: TextView get() = findViewById<TextView>(R.id.tvCarName)!!
val View.tvDuration: TextView get() = findViewById<TextView>(R.id.tvDuration)!!
val View.tvUpdateTime: TextView get() = findViewById<TextView>(R.id.tvUpdateTime)!!
