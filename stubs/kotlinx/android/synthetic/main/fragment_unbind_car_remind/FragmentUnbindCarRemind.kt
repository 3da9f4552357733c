// Stand-in for the accessors that the Kotlin Android Extensions plugin (removed in Kotlin 1.8)
// generated for layout fragment_unbind_car_remind: each view is looked up by its id. Used by UnbindCarRemindDelegate.kt.
package kotlinx.android.synthetic.main.fragment_unbind_car_remind

import android.widget.Button
import com.kelin.uikit.delegate.BaseViewDelegate
import com.obrinor.eride.R

val BaseViewDelegate<*, *>.btnNextStep: Button get() = getContainerView().findViewById<Button>(R.id.btnNextStep)!!
