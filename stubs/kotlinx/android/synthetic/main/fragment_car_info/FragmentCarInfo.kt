// Stand-in for the accessors that the Kotlin Android Extensions plugin (removed in Kotlin 1.8)
// generated for layout fragment_car_info: each view is looked up by its id. Used by CarInfoDelegate.kt.
package kotlinx.android.synthetic.main.fragment_car_info

import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.widget.formview.FormView
import com.kelin.uikit.widget.richtextview.RichTextView
import com.obrinor.eride.R
import com.obrinor.eride.widget.ScaleImageView

/**
 * Each read looks the view up again in getContainerView() and throws NullPointerException through
 * !! if it is absent. The plugin's generated accessors returned null for an absent view instead.
 */
val BaseViewDelegate<*, *>.btnRenewal: Button get() = getContainerView().findViewById<Button>(R.id.btnRenewal)!!
val BaseViewDelegate<*, *>.fvBatteryCode: FormView get() = getContainerView().findViewById<FormView>(R.id.fvBatteryCode)!!
val BaseViewDelegate<*, *>.fvCarVin: FormView get() = getContainerView().findViewById<FormView>(R.id.fvCarVin)!!
val BaseViewDelegate<*, *>.fvControlCode: FormView get() = getContainerView().findViewById<FormView>(R.id.fvControlCode)!!
val BaseViewDelegate<*, *>.fvIotCardNo: FormView get() = getContainerView().findViewById<FormView>(R.id.fvIotCardNo)!!
val BaseViewDelegate<*, *>.fvIotId: FormView get() = getContainerView().findViewById<FormView>(R.id.fvIotId)!!
val BaseViewDelegate<*, *>.fvMotorCode: FormView get() = getContainerView().findViewById<FormView>(R.id.fvMotorCode)!!
val BaseViewDelegate<*, *>.ivCarImage: ScaleImageView get() = getContainerView().findViewById<ScaleImageView>(R.id.ivCarImage)!!
val BaseViewDelegate<*, *>.llIotInfo: LinearLayout get() = getContainerView().findViewById<LinearLayout>(R.id.llIotInfo)!!
val BaseViewDelegate<*, *>.llSmartServiceInfo: LinearLayout get() = getContainerView().findViewById<LinearLayout>(R.id.llSmartServiceInfo)!!
val BaseViewDelegate<*, *>.rlSmartServiceInfo: RelativeLayout get() = getContainerView().findViewById<RelativeLayout>(R.id.rlSmartServiceInfo)!!
val BaseViewDelegate<*, *>.tvCarAlias: RichTextView get() = getContainerView().findViewById<RichTextView>(R.id.tvCarAlias)!!
val BaseViewDelegate<*, *>.tvCarVersion: TextView get() = getContainerView().findViewById<TextView>(R.id.tvCarVersion)!!
val BaseViewDelegate<*, *>.tvDueDate: RichTextView get() = getContainerView().findViewById<RichTextView>(R.id.tvDueDate)!!
val BaseViewDelegate<*, *>.tvUnbindCar: TextView get() = getContainerView().findViewById<TextView>(R.id.tvUnbindCar)!!
