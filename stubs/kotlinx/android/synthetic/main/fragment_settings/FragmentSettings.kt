// Stand-in for the accessors that the Kotlin Android Extensions plugin (removed in Kotlin 1.8)
// generated for layout fragment_settings: each view is looked up by its id. Used by SettingsDelegate.kt.
package kotlinx.android.synthetic.main.fragment_settings

import android.widget.TextView
import com.kelin.uikit.widget.formview.FormView
import com.obrinor.eride.R
import kotlinx.android.extensions.LayoutContainer

val LayoutContainer.fvAboutMe: FormView get() = containerView!!.findViewById<FormView>(R.id.fvAboutMe)!!
val LayoutContainer.fvBlacklist: FormView get() = containerView!!.findViewById<FormView>(R.id.fvBlacklist)!!
val LayoutContainer.fvCheckUpgrade: FormView get() = containerView!!.findViewById<FormView>(R.id.fvCheckUpgrade)!!
val LayoutContainer.fvClearCache: FormView get() = containerView!!.findViewById<FormView>(R.id.fvClearCache)!!
val LayoutContainer.fvManageAccount: FormView get() = containerView!!.findViewById<FormView>(R.id.fvManageAccount)!!
val LayoutContainer.fvNotification: FormView get() = containerView!!.findViewById<FormView>(R.id.fvNotification)!!
val LayoutContainer.fvPrivacyPolicy: FormView get() = containerView!!.findViewById<FormView>(R.id.fvPrivacyPolicy)!!
val LayoutContainer.fvUserAgreement: FormView get() = containerView!!.findViewById<FormView>(R.id.fvUserAgreement)!!
val LayoutContainer.tvLogout: TextView get() = containerView!!.findViewById<TextView>(R.id.tvLogout)!!
