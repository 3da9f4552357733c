/*
 * Extension functions on Navigator that open pages through IntentOption. Both login entries open
 * LoginFragment and differ only in the LoginType set on the intent. The member page opens
 * AddTimeMemberFragment for the current car. Each function configures the option inside apply and
 * then starts it.
 */
package com.obrinor.eride

import android.app.Activity
import android.content.Context
import com.kelin.router.Router
import com.kelin.uikit.common.IntentOption
import com.kelin.uikit.common.Navigation
import com.kelin.uikit.common.setArg
import com.kelin.uikit.common.setArgLong
import com.kelin.uikit.common.setArgString
import com.kelin.uikit.getString
import com.obrinor.eride.core.carmanager.CarManager
import com.obrinor.eride.domain.toNoNull
import com.obrinor.eride.domain.typemodel.LoginType
import com.obrinor.eride.ui.auth.LoginFragment
import com.obrinor.eride.ui.member.AddTimeMemberFragment

fun Navigator.jumpToAuthSMS(context: Context, router: Router? = null) {
    // A router passed in is stored with Router.setRouter before the login page opens; with null,
    // no router is stored here.
    router?.let { Router.setRouter(it) }
    IntentOption(context).apply {
        target = LoginFragment::class.java
        LoginFragment.setLoginType(intent, LoginType.SMS)
    }.start()
}

fun Navigator.jumpToAuthPSW(
    activity: Activity,
    mobile: String,
    onNewMobile: (newMobile: String) -> Unit,
) {
    IntentOption(activity).apply {
        target = LoginFragment::class.java
        LoginFragment.setLoginType(intent, LoginType.PSW, mobile)
        // onNewMobile is registered through results, so it receives the string the login page
        // returns.
        results(onNewMobile)
    }.start()
}

fun Navigator.jumpToAddTimeMemberPage(context: Context) {
    // With no current car, the function returns and no page opens.
    val car = CarManager.instance.currentCar ?: return
    IntentOption(context).apply {
        Navigation.getString(R.string.create_shared_key)?.let { title(it, null) }
        target = AddTimeMemberFragment::class.java
        immersionToolbar(true)
        pageColorRes(R.color.grey_F8)
        // The arguments are added in order, car id first and then the image URL, and read back by
        // position.
        setArg {
            setArgLong(car.id)
            setArgString(car.imageUrl.toNoNull())
        }
    }.start()
}
