// Stand-in for the accessors that the Kotlin Android Extensions plugin (removed in Kotlin 1.8)
// generated for layout view_number_edit: each view is looked up by its id. Used by NumberEditView.kt.
package kotlinx.android.synthetic.main.view_number_edit.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.obrinor.eride.R

val View.ivMinus: AppCompatImageView get() = findViewById<AppCompatImageView>(R.id.ivMinus)!!
val View.ivPlus: AppCompatImageView get() = findViewById<AppCompatImageView>(R.id.ivPlus)!!
val View.llNumberEditRoot: LinearLayout get() = findViewById<LinearLayout>(R.id.llNumberEditRoot)!!
val View.tvNumber: TextView get() = findViewById<TextView>(R.id.tvNumber)!!
