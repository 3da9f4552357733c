/*
 * Shows the choices of one car setting and applies the one the user taps. The SettingsItem comes
 * from the fragment arguments, and each of its values becomes a list cell. A tap sends a
 * ModifyCarSettingsReq carrying the tapped position. On success only that value is marked
 * selected, it is set as the activity result, and the list is redrawn.
 */
package com.obrinor.eride.ui.car

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.kelin.okpermission.OkActivityResult
import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.common.setArgData
import com.kelin.uikit.presenter.NormalItemListFragment
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.R
import com.obrinor.eride.core.carmanager.CarManager
import com.obrinor.eride.domain.argument.ModifyCarSettingsReq
import com.obrinor.eride.domain.model.SettingsItem
import com.obrinor.eride.domain.model.SettingsValue
import com.obrinor.eride.ui.common.cell.CommonRichTextCell2

class MoreSelectorCarSettingsFragment : NormalItemListFragment<MoreSelectorCarSettingsDelegate, MoreSelectorCarSettingsDelegate.Callback, CommonRichTextCell2<SettingsValue>>() {
    companion object {
        fun setValues(intent: Intent, settings: SettingsItem) = intent.setArgData(settings)
    }
    /**
     * Read lazily on first access. API 33 and later use the typed getSerializable; older versions
     * cast. Missing arguments or a wrong type throw NullPointerException at that first access.
     */
    private val settings: SettingsItem by lazy {
        val arguments = arguments
        val data: SettingsItem? = if (arguments == null) null
        else if (Build.VERSION.SDK_INT >= 33) arguments.getSerializable("key_navigation_argument_data", SettingsItem::class.java)
        else arguments.getSerializable("key_navigation_argument_data") as? SettingsItem
        data ?: throw NullPointerException("The argData must not be null!")
    }
    private val settingProxy: IdDataProxy<ModifyCarSettingsReq, List<SettingsItem>> by lazy { ProxyFactory.createIdProxy { CarManager.instance.setting(it) } }
    override val viewCallback: MoreSelectorCarSettingsDelegate.Callback by lazy { MoreSelectorCarSettingsDelegateCallback() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideToolbarLine()
    }
    override fun onViewDelegateBound(vd: MoreSelectorCarSettingsDelegate, savedInstanceState: Bundle?) {
        // Cells follow the order of settings.values, so a list position equals a value index. The
        // success handler relies on this.
        vd.setInitData(this.settings.values.map { CommonRichTextCell2(it) })
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On success the value at request.position becomes selected and every other value is
        // cleared. For example, position 2 leaves only values[2] selected.
        settingProxy.bind(viewLifecycleOwner).offLineEnable().progress(context).onSuccess { request, _ ->
            settings.values.forEachIndexed { index, data ->
                val selected = index == request.position
                // Only the newly selected value is passed back as the activity result.
                if (selected) OkActivityResult.setResultData(requireActivity(), data, false)
                data.isSelected = selected
            }
            viewDelegate?.notifyDataSetChanged()
        }
    }
    override fun onInterceptListItemClick(position: Int, item: CommonRichTextCell2<SettingsValue>): Boolean {
        val data = item.item
        // While a request is in flight, taps only show a toast, so requests cannot overlap.
        // Returning true consumes the click in every case.
        if (settingProxy.isWorking) ToastUtil.showAlertToast(R.string.operation_too_fast_tip)
        else settingProxy.request(ModifyCarSettingsReq(settings, position, data.request, data.describe, data.param))
        return true
    }
    override fun getViewCallback(): MoreSelectorCarSettingsDelegate.Callback? = viewCallback
    private inner class MoreSelectorCarSettingsDelegateCallback : NormalItemListDelegateCallbackImpl(), MoreSelectorCarSettingsDelegate.Callback
}
