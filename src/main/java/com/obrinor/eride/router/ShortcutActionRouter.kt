/*
 * Turns a car lock or unlock shortcut into a pending car operation for a signed-in user with smart
 * cars, then brings up the main screen's PAI tab when it is not already showing. A signed-out user
 * goes to SMS authentication with this router handed on.
 */
package com.obrinor.eride.router

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.kelin.router.Router
import com.obrinor.eride.Navigator
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.domain.model.CarOperation
import com.obrinor.eride.model.ShortcutAction
import com.obrinor.eride.model.vm.CarOperationActionViewModel
import com.obrinor.eride.ui.main.MainActivity
import com.obrinor.eride.ui.main.Tabs
import com.obrinor.eride.user.UserManager
import com.kelin.uikit.host.HostTab

class ShortcutActionRouter (private val action  : ShortcutAction) : Router{

    /**
     * Maps CAR_LOCK to LOCK and CAR_UNLOCK to UNLOCK.
     */
    private fun getCarOperation() =
        when(action){
            ShortcutAction.CAR_LOCK -> CarOperation.LOCK
            ShortcutAction.CAR_UNLOCK -> CarOperation.UNLOCK
        }


    override fun jump(context: Context){
        if(UserManager.instance.hasUser){
            // A signed-in user without smart cars gets neither an operation nor any navigation.
            if(UserManager.instance.hasSmartCars){
                // 把动作数据注册到ViewModel，当前不在主页的派车Tab时再跳转过去
                val viewModel = ViewModelProviders.of(context as FragmentActivity).get(CarOperationActionViewModel::class.java)
                viewModel.setOperation(getCarOperation())
                val activity = AppModule.stackTopActivity()
                // Jumps only when the top activity is not MainActivity or the current tab is not
                // PAI. Otherwise the operation set above is left for the screen already shown.
                if(activity?.javaClass != MainActivity::class.java
                    || Router.currentHostTab != provideDefHostTab()){
                    Navigator.jumpToMain(context, provideDefHostTab())
                }
            }
        }else{
            // This router is passed on as the follow-up for authentication.
            Navigator.jumpToAuthSMS(context, this@ShortcutActionRouter)
        }
    }

    override fun provideDefHostTab(): HostTab {
        return Tabs.PAI
    }
}
