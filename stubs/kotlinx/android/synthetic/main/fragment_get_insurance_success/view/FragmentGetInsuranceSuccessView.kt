// Stand-in for the accessors that the Kotlin Android Extensions plugin (removed in Kotlin 1.8)
// generated for layout fragment_get_insurance_success: each view is looked up by its id. Used by GetInsuranceSuccessDelegate.kt.
package kotlinx.android.synthetic.main.fragment_get_insurance_success.view

import android.view.View
import android.widget.Button
import com.obrinor.eride.R

val View.btnInsuranceRecord: Button get() = findViewById<Button>(R.id.btnInsuranceRecord)!!
