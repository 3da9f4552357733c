/*
 * Decides whether a car function may be used and, when it may not, tells the user why. Each check
 * looks up or receives the function's option and derives a blocking category: PAYMENT when the
 * function is not granted, SMART_SERVICE when the car's service has expired, and null otherwise. A
 * null category leads to the caller's callback or mapper. A blocking category goes to
 * handleExpiresByCategory, which shows a dialog over an Activity and a toast for any other
 * context. checkFunctionAvailableAndTip covers the same cases but reports them as flags and a
 * message instead of showing anything.
 */
package com.obrinor.eride.util

import android.app.Activity
import android.content.Context
import com.kelin.uikit.formatDate
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.domain.SysTimer
import com.obrinor.eride.domain.model.CarFunctions
import com.obrinor.eride.domain.model.FunctionChannels
import com.obrinor.eride.domain.model.FunctionalCar
import com.obrinor.eride.domain.model.ICar
import com.obrinor.eride.domain.model.OptionalFunction
import com.obrinor.eride.domain.toNoNull
import com.obrinor.eride.domain.typemodel.FunctionCategory

object CarFunctionHelper {

    /**
     * 支付类未购买 或者 智能类已过期
     *  handleExpiresByCategory
     * 否则
     *  available()
     */
    fun afterSettingsAvailable(
        context: Context,
        car: ICar,
        function: OptionalFunction,
        available: () -> Unit,
    ) {
        (if (function.category == FunctionCategory.PAYMENT && !function.granted ||
            function.category == FunctionCategory.SMART_SERVICE && car.hasExpires
        ) function.category else null).let {
            // Because && binds tighter than ||, the category is kept only for a PAYMENT function
            // without a grant or a SMART_SERVICE function on an expired car. For example, a
            // granted PAYMENT function yields null and runs available().
            if (it != null) {
                handleExpiresByCategory(context, it, car)
            } else {
                available()
            }
        }
    }

    /**
     * 查到功能配置后：
     *  支付类未购买 或者 智能类已过期 则 handleExpiresByCategory
     *  否则 available()
     * 没有车辆或没有查到配置时不做任何操作
     */
    fun afterFunctionAvailable(
        context: Context,
        car: FunctionalCar?,
        function: CarFunctions,
        available: () -> Unit,
    ) {
        // A null car, or a function with no option on this car, does nothing at all: there is
        // neither a tip nor a callback.
        car?.let {
            car.getFunctionOption(function)?.run {
                val accessCategory = if (category == FunctionCategory.PAYMENT && !granted ||
                    category == FunctionCategory.SMART_SERVICE && car.hasExpires
                ) category else null
                // handleExpiresByCategory returns Unit, which is never null, so the elvis runs
                // available() only when accessCategory is null.
                accessCategory?.let {
                    handleExpiresByCategory(context, accessCategory, car)
                } ?: available()
            }
        }
    }


    /**
     * 按不可用的分类给出提示（弹窗或Toast），智能类且为车主时跳转到智能服务中心
     */
    fun handleExpiresByCategory(
        context: Context,
        category: FunctionCategory?,
        car: ICar,
    ) {
        // A null category shows nothing.
        category?.let {
            if (category == FunctionCategory.SMART_SERVICE) {
                // A disabled SIM card is checked before ownership, so even an owner gets only the
                // expired-card message.
                if (car.hasSimCardDisabled) {
                    if (context is Activity) {
                        StyleHelper.showConfirmDialog(
                            context,
                            getString(R.string.warn),
                            getString(R.string.smart_card_has_expired),
                            null,
                            getString(R.string.i_know)
                        )
                    } else ToastUtil.showShortToast(R.string.smart_card_has_expired)

                } else if (car.isOwnerCar) {
                    // Owners are sent to the smart service center page instead of getting a tip.
                    Navigator.jumpToSmartServiceCenterPage(context, car)
                } else {
                    // Non-owners get a message filled with the car alias, the expiration text, the
                    // renewal hesitation days and the formatted final date.
                    val msg =
                        getString(
                            R.string.car_home_family_expired_content,
                            car.alias.toNoNull(),
                            car.smartServiceExpirationStr,
                            car.renewalHesitationDays,
                            car.smartServiceFinalAt.formatDate().toNoNull()
                        )
                    // A dialog needs an Activity context; any other context falls back to a short
                    // toast with the same text.
                    if (context is Activity)
                        StyleHelper.showConfirmDialog(
                            context,
                            context.getString(R.string.family_account_has_expired),
                            msg,
                            null,
                            getString(R.string.i_know)
                        )
                    else ToastUtil.showShortToast(msg)
                }
            } else {
                // Any non-null category other than SMART_SERVICE gets the not-bought message, not
                // only PAYMENT.
                val msg = getString(R.string.this_fun_not_bought)
                if (context is Activity) {
                    StyleHelper.showConfirmDialog(
                        context,
                        getString(R.string.warn),
                        msg,
                        null,
                        getString(R.string.i_know)
                    )
                } else {
                    ToastUtil.showShortToast(msg)
                }
            }
        }
    }


    /**
     * 是否可用
     * 可用时返回 mapper 的结果，否则返回 null
     */
    fun <T> checkStompAvailable(
        car: FunctionalCar?, function: CarFunctions, mapper: () -> T,
    ): T? {
        // A null car or a missing option leaves option null, and that also makes accessCategory
        // null.
        val option = car?.getFunctionOption(function)
        val accessCategory =
            if (option?.category == FunctionCategory.PAYMENT && !option.granted ||
                option?.category == FunctionCategory.SMART_SERVICE && car?.hasExpires == true
            ) option?.category else null

        return if (option != null
            ||accessCategory == null //查到配置但无支付配置保持开启
            || (car != null && car.isSmartCar && car.smartServiceFinalAt > SysTimer.currentTimeMillis())) {
            mapper()
        } else null
    }


    /**
     * 能否用
     * 需要给他什么样的提示
     * false,true,msg
     */
    fun checkFunctionAvailableAndTip(
        car: FunctionalCar?,
        function: CarFunctions,
        onResult: (avaliable: Boolean, willLogout: Boolean, errMsg: String?) -> Unit

    ) {
        // Every path makes exactly one onResult call. The available flag is true only when the car
        // and its option exist and no blocking category applies.
        when {
            car == null -> onResult(
                false,
                false,
                getString(R.string.can_not_got_car_info)
            )
            else -> {
                val option = car.getFunctionOption(function)
                when {
                    option == null -> {
                        onResult(false,
                            false,
                            getString(R.string.can_not_got_car_config)
                        )
                    }
                    else-> {

                        // Uses the same blocking rule as afterSettingsAvailable, written as a
                        // when.
                        val accessCategory = when {
                            option.category == FunctionCategory.PAYMENT
                                    && !option.granted -> option.category
                            option.category == FunctionCategory.SMART_SERVICE && car.hasExpires -> option.category
                            else -> null
                        }
                        when {
                            accessCategory == null -> onResult(true, false, null)
                            accessCategory == FunctionCategory.SMART_SERVICE -> {
                                when {
                                    // As in handleExpiresByCategory, a disabled SIM card is
                                    // checked before ownership.
                                    car.hasSimCardDisabled -> onResult(false,
                                        false,
                                        getString(
                                            R.string.smart_card_has_expired
                                        ))
                                    // willLogout is true only on this branch, for an owner whose
                                    // smart service has expired.
                                    car.isOwnerCar -> onResult(
                                        false,
                                        true,
                                        getString(
                                            R.string.smart_service_has_expired_please_buy
                                        )
                                    )
                                    else -> onResult(
                                        false,
                                        false,
                                        getString(R.string.family_account_has_expired_please_buy)
                                    )
                                }

                            }
                            else -> {
                                onResult(false,
                                    false,
                                    getString(R.string.this_fun_not_bought)
                                )
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * For a function that none of its channels can run: the tip follows the category of the
     * unavailable channels (they share their function's category), over the top activity.
     */
    fun handleExpiresByCategory(unavailableChannels: List<FunctionChannels>, car: ICar) {
        // The top activity is looked up before the list is read. An empty list gives a null
        // category, so nothing is shown.
        handleExpiresByCategory(AppModule.requireStackTopActivity(), unavailableChannels.firstOrNull()?.category, car)
    }
}
