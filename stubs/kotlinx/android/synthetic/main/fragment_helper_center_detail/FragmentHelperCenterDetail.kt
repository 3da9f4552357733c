// Stand-in for the accessors that the Kotlin Android Extensions plugin (removed in Kotlin 1.8)
// generated for layout fragment_helper_center_detail: each view is looked up by its id. Used by HelperCenterQADetailDelegate.kt.
package kotlinx.android.synthetic.main.fragment_helper_center_detail

import android.widget.Button
import android.widget.TextView
import com.kelin.uikit.delegate.BaseViewDelegate
import com.obrinor.eride.R

val BaseViewDelegate<*, *>.btnContactService: Button get() = getContainerView().findViewById<Button>(R.id.btnContactService)!!
val BaseViewDelegate<*, *>.tvIssueDesc: TextView get() = getContainerView().findViewById<TextView>(R.id.tvIssueDesc)!!
val BaseViewDelegate<*, *>.tvIssueDescLabel: TextView get() = getContainerView().findViewById<TextView>(R.id.tvIssueDescLabel)!!
val BaseViewDelegate<*, *>.tvIssueName: TextView get() = getContainerView().findViewById<TextView>(R.id.tvIssueName)!!
val BaseViewDelegate<*, *>.tvIssueOperation: TextView get() = getContainerView().findViewById<TextView>(R.id.tvIssueOperation)!!
val BaseViewDelegate<*, *>.tvIssueOperationLabel: TextView get() = getContainerView().findViewById<TextView>(R.id.tvIssueOperationLabel)!!
val BaseViewDelegate<*, *>.tvIssueSolution: TextView get() = getContainerView().findViewById<TextView>(R.id.tvIssueSolution)!!
