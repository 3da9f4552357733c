// Stand-in for the accessors that the Kotlin Android Extensions plugin (removed in Kotlin 1.8)
// generated for layout fragment_login: each view is looked up by its id. Used by LoginDelegate.kt.
package kotlinx.android.synthetic.main.fragment_login

import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.widget.richtextview.RichTextView
import com.obrinor.eride.R

/**
 * Any of these ids that is not in the inflated layout throws NullPointerException through !! on
 * first read. The plugin's accessors returned null there, so a null check in calling code never
 * sees null with this stub.
 */
val BaseViewDelegate<*, *>.btnOperation: Button get() = getContainerView().findViewById<Button>(R.id.btnOperation)!!
val BaseViewDelegate<*, *>.cbAgreement: AppCompatCheckBox get() = getContainerView().findViewById<AppCompatCheckBox>(R.id.cbAgreement)!!
val BaseViewDelegate<*, *>.etPhoneNumber: AppCompatEditText get() = getContainerView().findViewById<AppCompatEditText>(R.id.etPhoneNumber)!!
val BaseViewDelegate<*, *>.etPsw: AppCompatEditText get() = getContainerView().findViewById<AppCompatEditText>(R.id.etPsw)!!
val BaseViewDelegate<*, *>.gAgreement: Group get() = getContainerView().findViewById<Group>(R.id.gAgreement)!!
val BaseViewDelegate<*, *>.gPsw: Group get() = getContainerView().findViewById<Group>(R.id.gPsw)!!
val BaseViewDelegate<*, *>.gThirdLogin: Group get() = getContainerView().findViewById<Group>(R.id.gThirdLogin)!!
val BaseViewDelegate<*, *>.ivPhoneNumberClear: AppCompatImageView get() = getContainerView().findViewById<AppCompatImageView>(R.id.ivPhoneNumberClear)!!
val BaseViewDelegate<*, *>.ivPswEye: AppCompatImageView get() = getContainerView().findViewById<AppCompatImageView>(R.id.ivPswEye)!!
val BaseViewDelegate<*, *>.ivQQ: AppCompatImageView get() = getContainerView().findViewById<AppCompatImageView>(R.id.ivQQ)!!
val BaseViewDelegate<*, *>.ivSina: AppCompatImageView get() = getContainerView().findViewById<AppCompatImageView>(R.id.ivSina)!!
val BaseViewDelegate<*, *>.ivWeChat: AppCompatImageView get() = getContainerView().findViewById<AppCompatImageView>(R.id.ivWeChat)!!
val BaseViewDelegate<*, *>.rtvAgreement: RichTextView get() = getContainerView().findViewById<RichTextView>(R.id.rtvAgreement)!!
val BaseViewDelegate<*, *>.tvAgreementTip: TextView get() = getContainerView().findViewById<TextView>(R.id.tvAgreementTip)!!
val BaseViewDelegate<*, *>.tvAuthTitle: TextView get() = getContainerView().findViewById<TextView>(R.id.tvAuthTitle)!!
val BaseViewDelegate<*, *>.tvLoginWithPsw: TextView get() = getContainerView().findViewById<TextView>(R.id.tvLoginWithPsw)!!
