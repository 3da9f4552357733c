// Stand-in for the accessors that the Kotlin Android Extensions plugin (removed in Kotlin 1.8)
// generated for layout cell_helper_center: each view is looked up by its id. Used by HelperCenterQAItemCell.kt.
package kotlinx.android.synthetic.main.cell_helper_center.view

import android.view.View
import com.kelin.uikit.widget.richtextview.RichTextView
import com.obrinor.eride.R

val View.partingLine: View get() = findViewById<View>(R.id.partingLine)!!
val View.tvHelperCenterTitle: RichTextView get() = findViewById<RichTextView>(R.id.tvHelperCenterTitle)!!
