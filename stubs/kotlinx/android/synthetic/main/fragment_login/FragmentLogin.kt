// Stand-in for the accessors that the Kotlin Android Extensions plugin (removed in Kotlin 1.8)
// generated for layout fragment_login: each view is looked up by its id. Used by LoginDelegate.kt.
package kotlinx.android.synthetic.main.fragment_login

import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import com.kelin.uikit.widget.richtextview.RichTextView
import com.obrinor.eride.R
import kotlinx.android.extensions.LayoutContainer

val LayoutContainer.btnOperation: Button get() = containerView!!.findViewById<Button>(R.id.btnOperation)!!
val LayoutContainer.cbAgreement: AppCompatCheckBox get() = containerView!!.findViewById<AppCompatCheckBox>(R.id.cbAgreement)!!
val LayoutContainer.etPhoneNumber: AppCompatEditText get() = containerView!!.findViewById<AppCompatEditText>(R.id.etPhoneNumber)!!
val LayoutContainer.etPsw: AppCompatEditText get() = containerView!!.findViewById<AppCompatEditText>(R.id.etPsw)!!
val LayoutContainer.gAgreement: Group get() = containerView!!.findViewById<Group>(R.id.gAgreement)!!
val LayoutContainer.gPsw: Group get() = containerView!!.findViewById<Group>(R.id.gPsw)!!
val LayoutContainer.gThirdLogin: Group get() = containerView!!.findViewById<Group>(R.id.gThirdLogin)!!
val LayoutContainer.ivPhoneNumberClear: AppCompatImageView get() = containerView!!.findViewById<AppCompatImageView>(R.id.ivPhoneNumberClear)!!
val LayoutContainer.ivPswEye: AppCompatImageView get() = containerView!!.findViewById<AppCompatImageView>(R.id.ivPswEye)!!
val LayoutContainer.ivQQ: AppCompatImageView get() = containerView!!.findViewById<AppCompatImageView>(R.id.ivQQ)!!
val LayoutContainer.ivSina: AppCompatImageView get() = containerView!!.findViewById<AppCompatImageView>(R.id.ivSina)!!
val LayoutContainer.ivWeChat: AppCompatImageView get() = containerView!!.findViewById<AppCompatImageView>(R.id.ivWeChat)!!
val LayoutContainer.rtvAgreement: RichTextView get() = containerView!!.findViewById<RichTextView>(R.id.rtvAgreement)!!
val LayoutContainer.tvAgreementTip: TextView get() = containerView!!.findViewById<TextView>(R.id.tvAgreementTip)!!
val LayoutContainer.tvAuthTitle: TextView get() = containerView!!.findViewById<TextView>(R.id.tvAuthTitle)!!
val LayoutContainer.tvLoginWithPsw: TextView get() = containerView!!.findViewById<TextView>(R.id.tvLoginWithPsw)!!
