// Stand-in for the accessors that the Kotlin Android Extensions plugin (removed in Kotlin 1.8)
// generated for layout fragment_profile_editor: each view is looked up by its id. Used by ProfileEditorDelegate.kt.
package kotlinx.android.synthetic.main.fragment_profile_editor.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.kelin.uikit.widget.formview.FormView
import com.obrinor.eride.R

val View.fvAvatar: FormView get() = findViewById<FormView>(R.id.fvAvatar)!!
val View.fvGander: FormView get() = findViewById<FormView>(R.id.fvGander)!!
val View.fvNickname: FormView get() = findViewById<FormView>(R.id.fvNickname)!!
val View.fvPersonalIntro: FormView get() = findViewById<FormView>(R.id.fvPersonalIntro)!!
val View.fvPersonalLabels: FormView get() = findViewById<FormView>(R.id.fvPersonalLabels)!!
val View.fvPhoneNumber: FormView get() = findViewById<FormView>(R.id.fvPhoneNumber)!!
val View.fvReceiverAddress: FormView get() = findViewById<FormView>(R.id.fvReceiverAddress)!!
val View.ivAvatar: AppCompatImageView get() = findViewById<AppCompatImageView>(R.id.ivAvatar)!!
