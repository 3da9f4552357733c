// Stand-in for the accessors that the Kotlin Android Extensions plugin (removed in Kotlin 1.8)
// generated for layout fragment_user_manual_detail: each view is looked up by its id. Used by UserManualDetailDelegate.kt.
package kotlinx.android.synthetic.main.fragment_user_manual_detail.view

import android.view.View
import android.widget.TextView
import com.obrinor.eride.R

val View.tvQuestionDesc: TextView get() = findViewById<TextView>(R.id.tvQuestionDesc)!!
val View.tvQuestionTitle: TextView get() = findViewById<TextView>(R.id.tvQuestionTitle)!!
val View.tvSolution: TextView get() = findViewById<TextView>(R.id.tvSolution)!!
