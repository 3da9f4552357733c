/*
 * Shows the settings of the function group passed in the fragment arguments as a list, optionally
 * headed by child-menu cells, and sends each user change to the car through a request proxy. The
 * base presenter loads items through getApiObservable, and transformUIData turns them into cells
 * whose click handlers check channels and then call settingCar. Setting responses are merged into
 * initialData by funCode and value describe, then the list is redrawn. The open-all proxy replaces
 * the initial data and rebuilds every cell. initialRequestId must be in the arguments before any
 * lazy property that reads it is first touched.
 */
package com.obrinor.eride.ui.car

import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.viewbinding.ViewBinding

import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.common.setArgData
import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.carmanager.CarManager
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.ModifyCarSettingsReq
import com.obrinor.eride.domain.croe.ExperienceManager
import com.obrinor.eride.domain.model.CarMenu
import com.obrinor.eride.domain.model.EBike
import com.obrinor.eride.domain.model.SettingsItem
import com.obrinor.eride.domain.typemodel.FunGroupType
import com.obrinor.eride.domain.typemodel.FunType
import com.obrinor.eride.ui.car.cell.CarChildrenMenuCell
import com.obrinor.eride.ui.car.cell.CarSettingsButtonCell
import com.obrinor.eride.ui.car.cell.CarSettingsGradesCell
import com.obrinor.eride.ui.car.cell.CarSettingsSoundsCell
import com.obrinor.eride.ui.car.cell.CarSettingsSwitcherCell
import com.obrinor.eride.util.CarFunctionHelper
import com.obrinor.eride.util.Spacer
import com.obrinor.eride.util.StyleHelper

import io.reactivex.Observable

class CarSettingsFragment :
    ItemListFragmentPresenter<
            CarSettingsDelegate,
            CarSettingsDelegate.Callback,
            FunGroupType,
            Cell<out ViewBinding>,
            List<SettingsItem>>() {

    /**
     * Reads the FunGroupType with the typed getSerializable on API 33 and newer, and with a cast
     * below that; a missing or wrongly typed argument throws on first access.
     */
    override val initialRequestId: FunGroupType by lazy {
        val argData = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("key_navigation_argument_data", FunGroupType::class.java)
            } else {
                it.getSerializable("key_navigation_argument_data") as? FunGroupType
            }
        }
        argData ?: throw NullPointerException("The argData must not be null!")
    }

    /**
     * Counts as empty only when there are neither child menus nor settings items, so a group with
     * menus but no items still shows its data view.
     */
    override fun checkDataIsEmpty(data: List<SettingsItem>): Boolean =
        childrenMenus.isEmpty() && data.isEmpty()

    /**
     * Nothing in this class assigns it, so isEnablePage returns false.
     */
    override var isEnablePage = false

    override fun isEnablePage(): Boolean = isEnablePage

    /**
     * Keyed proxy: each ModifyCarSettingsReq goes through CarManager.setting, and the updated
     * settings list comes back to the success handler in onBindInitProxy.
     */
    private val settingProxy by lazy {
        ProxyFactory.createIdProxy<ModifyCarSettingsReq, List<SettingsItem>> {
            CarManager.getInstance().setting(it)
        }
    }

    private val openAllSettingsProxy by lazy {
        ProxyFactory.createProxy {
            API.LOGIC.openAllCarSettings(initialRequestId)
        }
    }

    /**
     * Child menus appear only for the CAR_SETTINGS group and only while a current car exists; any
     * other group, or no car, gives an empty list.
     */
    private val childrenMenus by lazy {
        if (initialRequestId == FunGroupType.CAR_SETTINGS) {
            car?.getChildrenFunctions(CarMenu.CAR_SETTINGS) ?: emptyList()
        } else emptyList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //隐藏分割线
        hideToolbarLine()
    }

    override fun onBindInitProxy() {
        super.onBindInitProxy()
        openAllSettingsProxy
            .progress(context)
            .bind(viewLifecycleOwner)
            .onSuccess {
                setInitialData(it)
                // initialData is stored before this check, so even without a view delegate the new
                // items become the base for later merges.
                val d = viewDelegate ?: return@onSuccess
                d.showDataView()
                val data = transformUIData(it)
                setInitialViewData(data)
                d.setInitialData(data)
                d.reSetRefresh()
            }
        settingProxy
            .bind(viewLifecycleOwner)
            .offLineEnable()
            .progress(context)
            .onSuccess { action, req, data ->
                this.initialData?.let { old ->
                    // Sync the selected state of the returned values into the current items
                    data.forEach { new ->
                        val o = old.find { o ->
                            o.funCode == new.funCode
                        }
                        // Each old value is selected only if a returned value with the same
                        // describe is selected. Example: old A(selected), B; response marks B
                        // selected, so A becomes false and B true. Old items with no matching
                        // funCode keep their state.
                        o?.values?.forEach { ov ->
                            ov.isSelected = new.values.find { nv ->
                                nv.describe == ov.describe
                            }?.isSelected == true
                        }
                    }
                    // Values are changed in place inside the existing items, so the cells keep
                    // their objects and a full notify redraws them without rebuilding.
                    viewDelegate?.notifyDataSetChanged()
                }
            }
    }

    override fun getApiObservable(id: FunGroupType, page: Int, size: Int): Observable<List<SettingsItem>> =
        CarManager.getInstance().getCarSettings(id)

    override fun transformUIData(
        page: Int,
        cells: MutableList<Cell<out ViewBinding>>,
        data: List<SettingsItem>
    ) {
        // With no child menus every settings cell gets Spacer.dp20; when menu cells are added
        // first, the value passed to the settings cells is 0.
        val dp20 = if (childrenMenus.isEmpty()) {
            Spacer.dp20
        }else {
            val menuCells = childrenMenus.mapIndexed { index, m ->
                CarChildrenMenuCell(m, index == childrenMenus.lastIndex, index == 0)
            }
            cells.addAll(menuCells)
            0
        }
        val lastShownIndex = data.indexOfLast { it.funCode != 60 }
        data.forEachIndexed { index, settingsItem ->
            if (settingsItem.funCode == 60) {
                // The skipped item still uses up its index, so the first flag comes from positions
                // in data; the last flag goes to the last item that is not skipped.
                return@forEachIndexed
            }
            val cell = when(settingsItem.funType) {
                FunType.BUTTON -> {
                    // single() requires exactly one value and throws otherwise; if that value is
                    // already selected, the request is sent only after the user confirms.
                    CarSettingsButtonCell(settingsItem, dp20, index == lastShownIndex, index == 0) item@{ i, position ->
                        val car = this.car ?: return@item
                        // With no available channel, expiry handling runs on the unavailable
                        // channels instead, and no request is sent.
                        if (i.availableChannels.isEmpty()) {
                            //无可用渠道，需弹窗提示
                            CarFunctionHelper.handleExpiresByCategory(i.unavailableChannels, car)
                            return@item
                        }
                        val value = i.values.single()
                        if (value.isSelected) {
                            //已有激活值，再次点击提醒用户
                            StyleHelper.showConfirmDialogOnSure(
                                requireActivity(),
                                i.funName,
                                value.describe
                            ) {
                                settingCar(ModifyCarSettingsReq(i, position, value.request, value.describe))
                            }
                        }else {
                            settingCar(ModifyCarSettingsReq(i, position, value.request, value.describe))
                        }
                    }
                }
                FunType.SWITCHER -> {
                    CarSettingsSwitcherCell(settingsItem, dp20, index == lastShownIndex, index == 0) item@{ i, position ->
                        val car = this.car ?: return@item
                        if (i.availableChannels.isEmpty()) {
                            //无可用渠道，需弹窗提示
                            CarFunctionHelper.handleExpiresByCategory(i.unavailableChannels, car)
                            return@item
                        }
                        // The switcher sends the item's modifyTarget request and describe, not a
                        // value picked from the list.
                        val target = i.modifyTarget
                        settingCar(ModifyCarSettingsReq(i, position, target.request, target.describe))
                    }
                }
                FunType.GRADES -> {
                    CarSettingsGradesCell(settingsItem, dp20, index == lastShownIndex, index == 0) item@{ position, i, o ->
                        val car = this.car ?: return@item
                        if (i.availableChannels.isEmpty()) {
                            //无可用渠道，需弹窗提示
                            CarFunctionHelper.handleExpiresByCategory(i.unavailableChannels, car)
                            return@item
                        }
                        // Grades also pass the chosen option's param, which the other cell types
                        // leave out of the request.
                        settingCar(ModifyCarSettingsReq(i, position, o.request, o.describe, o.param))
                    }
                }
                FunType.SOUNDS -> {
                    CarSettingsSoundsCell(settingsItem, dp20, index == lastShownIndex, index == 0) item@{ i, position ->
                        val car = this.car ?: return@item
                        if (i.availableChannels.isEmpty()) {
                            //无可用渠道，需弹窗提示
                            CarFunctionHelper.handleExpiresByCategory(i.unavailableChannels, car)
                            return@item
                        }
                        // Sounds do not call settingCar. The selector page returns a value, which
                        // is marked selected locally by describe, and only that row is redrawn. A
                        // null result leaves everything unchanged.
                        Navigator.jumpToMoreSelectorCarSettingsPage(requireActivity(), i) { selected ->
                            selected ?: return@jumpToMoreSelectorCarSettingsPage
                            //选中某个值
                            i.values.forEach {
                                it.isSelected = it.describe == selected.describe
                            }
                            viewDelegate?.notifyItemChanged(position)
                        }
                    }
                }
            }
            cells.add(cell)
        }
    }

    private fun settingCar(setting: ModifyCarSettingsReq) {
        // Only one setting request runs at a time: taps made while one is in flight show a toast
        // and are dropped, not queued.
        if (settingProxy.isWorking) {
            ToastUtil.showAlertToast(R.string.operation_too_fast_tip)
            return
        }
        settingProxy.request(setting)
    }

    override fun getViewCallback(): CarSettingsDelegate.Callback = viewCallback

    override val viewCallback: CarSettingsDelegate.Callback by lazy {
        CarSettingsDelegateCallback()
    }

    private inner class CarSettingsDelegateCallback: ItemListDelegateCallbackImpl(), CarSettingsDelegate.Callback {
        override fun onOpenAll() {
            // In experience mode the open-all request is blocked with an error toast.
            if (ExperienceManager.isExperiencing) {
                ToastUtil.showErrorToast("当前为体验模式，无法操作~")
                return
            }
            openAllSettingsProxy.request()
        }
    }

    /**
     * Read again on every access, so it follows whichever car CarManager currently holds; when it
     * is null, the cell click handlers return without acting.
     */
    private val car: EBike?
        get() = CarManager.getInstance().currentCar

    companion object {
        /**
         * The page reads the group from the arguments; it works on the current car, so [imei] is
         * not kept.
         */
        fun setFunGroupType(intent: Intent, imei: String, funGroup: FunGroupType) {
            intent.setArgData(funGroup)
        }
    }
}
