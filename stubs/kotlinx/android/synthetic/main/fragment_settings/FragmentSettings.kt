// Stand-in for the accessors that the Kotlin Android Extensions plugin (removed in Kotlin 1.8)
// generated for layout fragment_settings: each view is looked up by its id. Used by SettingsDelegate.kt.
package kotlinx.android.synthetic.main.fragment_settings

import android.widget.TextView
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.widget.formview.FormView
import com.obrinor.eride.R

/**
 * Absent ids throw NullPointerException through !! here. The plugin's accessors returned null
 * instead.
 */
val BaseViewDelegate<*, *>.fvAboutMe: FormView get() = getContainerView().findViewById<FormView>(R.id.fvAboutMe)!!
val BaseViewDelegate<*, *>.fvBlacklist: FormView get() = getContainerView().findViewById<FormView>(R.id.fvBlacklist)!!
val BaseViewDelegate<*, *>.fvCheckUpgrade: FormView get() = getContainerView().findViewById<FormView>(R.id.fvCheckUpgrade)!!
val BaseViewDelegate<*, *>.fvClearCache: FormView get() = getContainerView().findViewById<FormView>(R.id.fvClearCache)!!
val BaseViewDelegate<*, *>.fvManageAccount: FormView get() = getContainerView().findViewById<FormView>(R.id.fvManageAccount)!!
val BaseViewDelegate<*, *>.fvManageAutoRenew: FormView get() = getContainerView().findViewById<FormView>(R.id.fvManageAutoRenew)!!
val BaseViewDelegate<*, *>.fvNotification: FormView get() = getContainerView().findViewById<FormView>(R.id.fvNotification)!!
val BaseViewDelegate<*, *>.fvPrivacyPolicy: FormView get() = getContainerView().findViewById<FormView>(R.id.fvPrivacyPolicy)!!
val BaseViewDelegate<*, *>.fvUserAgreement: FormView get() = getContainerView().findViewById<FormView>(R.id.fvUserAgreement)!!
val BaseViewDelegate<*, *>.tvLogout: TextView get() = getContainerView().findViewById<TextView>(R.id.tvLogout)!!
