// Stand-in for the accessors that the Kotlin Android Extensions plugin (removed in Kotlin 1.8)
// generated for layout fragment_helper_center_detail: each view is looked up by its id. Used by HelperCenterQADetailDelegate.kt.
package kotlinx.android.synthetic.main.fragment_helper_center_detail

import android.widget.Button
import android.widget.TextView
import com.obrinor.eride.R
import kotlinx.android.extensions.LayoutContainer

val LayoutContainer.btnContactService: Button get() = containerView!!.findViewById<Button>(R.id.btnContactService)!!
val LayoutContainer.tvIssueDesc: TextView get() = containerView!!.findViewById<TextView>(R.id.tvIssueDesc)!!
val LayoutContainer.tvIssueDescLabel: TextView get() = containerView!!.findViewById<TextView>(R.id.tvIssueDescLabel)!!
val LayoutContainer.tvIssueName: TextView get() = containerView!!.findViewById<TextView>(R.id.tvIssueName)!!
val LayoutContainer.tvIssueOperation: TextView get() = containerView!!.findViewById<TextView>(R.id.tvIssueOperation)!!
val LayoutContainer.tvIssueOperationLabel: TextView get() = containerView!!.findViewById<TextView>(R.id.tvIssueOperationLabel)!!
val LayoutContainer.tvIssueSolution: TextView get() = containerView!!.findViewById<TextView>(R.id.tvIssueSolution)!!
