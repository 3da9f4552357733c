/*
 * Runs the third step of binding a car. It shows the car's codes and collects a real name, plus an
 * ID card number and a store in the China flavor, then passes them to the callback on commit.
 * bindView sets up the fields for each flavor and wires clicks and text watchers, and setInitData
 * fills in the car details. A picked store comes back through onStoreSelected, and checkCanCommit
 * recomputes whether the commit button is enabled after each relevant change.
 */
package com.obrinor.eride.ui.bindcar

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.widget.formview.FormView
import com.obrinor.eride.R
import com.obrinor.eride.domain.croe.AppFlavors
import com.obrinor.eride.domain.emptyToPlaceholder
import com.obrinor.eride.domain.model.BaseEBikeCarInfo
import com.obrinor.eride.domain.model.StoreListItem
import com.obrinor.eride.user.UserManager
import com.obrinor.eride.util.formatToMobile
import com.obrinor.eride.util.isChinaFlavor
import androidx.viewbinding.ViewBinding

class BindCarStep3Delegate : BaseViewDelegate<BindCarStep3Delegate.Callback, ViewBinding>() {

    /**
     * Set only by onStoreSelected; outside the China flavor nothing sets it, so onCommit receives
     * a null store id there.
     */
    private var store: StoreListItem? = null

    interface Callback : BaseViewDelegateCallback {

        fun onSelectStore()

        fun onCommit(storeId: Long?, realName: String, idCard: String?)

    }

    override val rootLayoutId: Int = R.layout.fragment_bind_car_step3

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        // Outside China the store field is hidden and not bound for clicks, so only the commit
        // button reaches onViewClick.
        if (!AppFlavors.isChinaFlavor) {
            containerView.findViewById<FormView>(R.id.fvStore).visibility = View.GONE
            containerView.findViewById<FormView>(R.id.fvIdCard).visibility = View.GONE
            // Outside China the phone number field is labelled as e-mail.
            containerView.findViewById<FormView>(R.id.fvPhoneNumber).apply {
                name = getString(R.string.email)
                value = UserManager.instance.user.phoneNumber
            }
            bindClickEvent(containerView.findViewById<Button>(R.id.btnCommit))
        } else {
            containerView.findViewById<FormView>(R.id.fvStore).visibility = View.VISIBLE
            containerView.findViewById<FormView>(R.id.fvIdCard).visibility = View.VISIBLE
            containerView.findViewById<FormView>(R.id.fvPhoneNumber).value = UserManager.instance.user.phoneNumber.formatToMobile
            bindClickEvent(
                containerView.findViewById<FormView>(R.id.fvStore),
                containerView.findViewById<Button>(R.id.btnCommit)
            )
        }
        containerView.findViewById<FormView>(R.id.fvRealName).setAfterTextChangedListener { _, _ -> checkCanCommit() }
        // Registered in both flavors, but the ID card value only affects the enabled state in the
        // China branch of checkCanCommit.
        containerView.findViewById<FormView>(R.id.fvIdCard).setAfterTextChangedListener { _, _ -> checkCanCommit() }
    }

    fun setInitData(car: BaseEBikeCarInfo) {
        containerView.findViewById<TextView>(R.id.tvVIN).text = car.vin
        containerView.findViewById<TextView>(R.id.tvMotorCode).text = car.motorCode
        // An empty control code or battery code shows the no_data text, while VIN and motor code
        // are shown as given.
        containerView.findViewById<TextView>(R.id.tvControlCode).text =
            car.controlCode.emptyToPlaceholder(getString(R.string.no_data))
        containerView.findViewById<TextView>(R.id.tvBatteryCode).text =
            car.batteryCode.emptyToPlaceholder(getString(R.string.no_data))
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.fvStore -> {
                viewCallback.onSelectStore()
            }
            R.id.btnCommit -> {
                // The real name is read with a non-null assertion, so a null value throws here;
                // the ID card value is passed as is and may be null.
                viewCallback.onCommit(
                    store?.id,
                    containerView.findViewById<FormView>(R.id.fvRealName).value!!,
                    containerView.findViewById<FormView>(R.id.fvIdCard).value
                )
            }
        }
    }

    fun onStoreSelected(data: StoreListItem) {
        store = data
        containerView.findViewById<FormView>(R.id.fvStore).value = data.storeFullName
        checkCanCommit()
    }

    /**
     * Example: in the China flavor with a store picked, name "A" and an empty ID card, the button
     * is disabled; outside China, name "A" alone enables it.
     */
    private fun checkCanCommit() {
        if (AppFlavors.isChinaFlavor) {
            containerView.findViewById<Button>(R.id.btnCommit).isEnabled =
                (store != null)
                        && !containerView.findViewById<FormView>(R.id.fvRealName).value.isNullOrEmpty()
                        && !containerView.findViewById<FormView>(R.id.fvIdCard).value.isNullOrEmpty()
        } else {
            containerView.findViewById<Button>(R.id.btnCommit).isEnabled =
                !containerView.findViewById<FormView>(R.id.fvRealName).value.isNullOrEmpty()
        }
    }
}
