// Stand-in for the accessors that the Kotlin Android Extensions plugin (removed in Kotlin 1.8)
// generated for layout cell_helper_center_qa_group: each view is looked up by its id. Used by QAGroupCell.kt.
package kotlinx.android.synthetic.main.cell_helper_center_qa_group.view

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.obrinor.eride.R

val View.ivArrow: AppCompatImageView get() = findViewById<AppCompatImageView>(R.id.ivArrow)!!
val View.tvUserManualTitle: TextView get() = findViewById<TextView>(R.id.tvUserManualTitle)!!
