// Stand-in for the accessors that the Kotlin Android Extensions plugin (removed in Kotlin 1.8)
// generated for layout fragment_car_feed_back: each view is looked up by its id. Used by FeedBackDelegate.kt.
package kotlinx.android.synthetic.main.fragment_car_feed_back.view

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.kelin.uikit.widget.formview.FormView
import com.obrinor.eride.R
import com.obrinor.eride.widget.attachment.AttachmentView

val View.avAttachments: AttachmentView get() = findViewById<AttachmentView>(R.id.avAttachments)!!
val View.btnCommitFeedback: Button get() = findViewById<Button>(R.id.btnCommitFeedback)!!
val View.etFeedbackContent: AppCompatEditText get() = findViewById<AppCompatEditText>(R.id.etFeedbackContent)!!
val View.fvContactType: FormView get() = findViewById<FormView>(R.id.fvContactType)!!
val View.fvIssueType: FormView get() = findViewById<FormView>(R.id.fvIssueType)!!
val View.tvTextCounter: TextView get() = findViewById<TextView>(R.id.tvTextCounter)!!
