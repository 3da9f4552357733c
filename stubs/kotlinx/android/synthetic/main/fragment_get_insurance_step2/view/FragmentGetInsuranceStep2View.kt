// Stand-in for the accessors that the Kotlin Android Extensions plugin (removed in Kotlin 1.8)
// generated for layout fragment_get_insurance_step2: each view is looked up by its id. Used by GetInsuranceStep2Delegate.kt.
package kotlinx.android.synthetic.main.fragment_get_insurance_step2.view

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.kelin.uikit.widget.richtextview.RichTextView
import com.obrinor.eride.R

val View.btnCommit: Button get() = findViewById<Button>(R.id.btnCommit)!!
val View.cbAgreement: AppCompatCheckBox get() = findViewById<AppCompatCheckBox>(R.id.cbAgreement)!!
val View.rtvAgreement: RichTextView get() = findViewById<RichTextView>(R.id.rtvAgreement)!!
val View.tvBatteryCode: TextView get() = findViewById<TextView>(R.id.tvBatteryCode)!!
val View.tvCarCode: TextView get() = findViewById<TextView>(R.id.tvCarCode)!!
val View.tvCarVersion: TextView get() = findViewById<TextView>(R.id.tvCarVersion)!!
val View.tvTheInsured: TextView get() = findViewById<TextView>(R.id.tvTheInsured)!!
