// Stand-in for the accessors that the Kotlin Android Extensions plugin (removed in Kotlin 1.8)
// generated for layout fragment_car_info: each view is looked up by its id. Used by CarInfoDelegate.kt.
package kotlinx.android.synthetic.main.fragment_car_info

import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.kelin.uikit.widget.formview.FormView
import com.kelin.uikit.widget.richtextview.RichTextView
import com.obrinor.eride.R
import com.obrinor.eride.widget.ScaleImageView
import kotlinx.android.extensions.LayoutContainer

val LayoutContainer.btnRenewal: Button get() = containerView!!.findViewById<Button>(R.id.btnRenewal)!!
val LayoutContainer.fvBatteryCode: FormView get() = containerView!!.findViewById<FormView>(R.id.fvBatteryCode)!!
val LayoutContainer.fvCarVin: FormView get() = containerView!!.findViewById<FormView>(R.id.fvCarVin)!!
val LayoutContainer.fvControlCode: FormView get() = containerView!!.findViewById<FormView>(R.id.fvControlCode)!!
val LayoutContainer.fvIotCardNo: FormView get() = containerView!!.findViewById<FormView>(R.id.fvIotCardNo)!!
val LayoutContainer.fvIotId: FormView get() = containerView!!.findViewById<FormView>(R.id.fvIotId)!!
val LayoutContainer.fvMotorCode: FormView get() = containerView!!.findViewById<FormView>(R.id.fvMotorCode)!!
val LayoutContainer.ivCarImage: ScaleImageView get() = containerView!!.findViewById<ScaleImageView>(R.id.ivCarImage)!!
val LayoutContainer.llIotInfo: LinearLayout get() = containerView!!.findViewById<LinearLayout>(R.id.llIotInfo)!!
val LayoutContainer.llSmartServiceInfo: LinearLayout get() = containerView!!.findViewById<LinearLayout>(R.id.llSmartServiceInfo)!!
val LayoutContainer.rlSmartServiceInfo: RelativeLayout get() = containerView!!.findViewById<RelativeLayout>(R.id.rlSmartServiceInfo)!!
val LayoutContainer.tvCarAlias: RichTextView get() = containerView!!.findViewById<RichTextView>(R.id.tvCarAlias)!!
val LayoutContainer.tvCarVersion: TextView get() = containerView!!.findViewById<TextView>(R.id.tvCarVersion)!!
val LayoutContainer.tvDueDate: RichTextView get() = containerView!!.findViewById<RichTextView>(R.id.tvDueDate)!!
val LayoutContainer.tvUnbindCar: TextView get() = containerView!!.findViewById<TextView>(R.id.tvUnbindCar)!!
