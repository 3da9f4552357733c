/*
 * Collects a test-drive application: it loads the test-drive products as initial data, lets the
 * user pick a product in a dialog and an area in a cascading selector, then checks the input and
 * submits one save request. Area levels are fetched through areaProxy, whose single success
 * handler passes each result to whichever receiver AreaLevelProvider set last, so level requests
 * must be answered one at a time in order. A successful save posts an event with the product id,
 * finishes the activity and opens the success page.
 */
package com.obrinor.eride.ui.shop

import android.content.Intent
import android.os.Bundle
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.common.AccountRequire
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.showAreaSelectorDialog
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.SaveTestDriveReq
import com.obrinor.eride.domain.model.IdArea
import com.obrinor.eride.domain.model.TestDriveProductsInfo
import com.obrinor.eride.domain.model.noNullName
import com.obrinor.eride.event.RemoveAdvEvent
import com.obrinor.eride.jumpToTestDriveApplySuccessPage
import com.obrinor.eride.showAreaSelectorDialog
import com.obrinor.eride.user.UserManager
import com.obrinor.eride.util.StyleHelper
import com.obrinor.eride.widget.addressSelector.LevelProvider
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus

@AccountRequire
class TestDriveApplyFragment : CommonFragmentPresenter<TestDriveApplyDelegate, TestDriveApplyDelegate.Callback, Any, List<TestDriveProductsInfo>, List<TestDriveProductsInfo>>() {

    private lateinit var areaProvider: LevelProvider<IdArea, IdArea, IdArea, IdArea>
    /**
     * Built once, with the user's mobile, on first access; area fields are filled by onSelectCity
     * and product fields by onSaveTestInfo, so the values carry over between save attempts.
     */
    internal val saveReq by lazy { SaveTestDriveReq(UserManager.instance.user.phoneNumber) }
    internal val areaProxy by lazy { ProxyFactory.createIdProxy<String?, List<IdArea>>(request = { API.LOGIC.getAreaByParentId(it) }) }
    private val testDriveProxy by lazy { ProxyFactory.createIdProxy<SaveTestDriveReq, Boolean>(request = { API.LOGIC.saveTestDriveInfo(it) }) }
    // Receiver for the first area level; lower levels are delivered to nullableAreaReceiver.
    internal var areaReceiver: LevelProvider.LevelReceiver<IdArea>? = null
    /**
     * Used only while areaReceiver is null; AreaLevelProvider clears areaReceiver before setting
     * this one.
     */
    internal var nullableAreaReceiver: LevelProvider.LevelReceiver<IdArea>? = null

    internal var productId: Long? = null


    override val initialRequestId: Any = CommonFragmentPresenter.defaultAny

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With arguments present an absent key gives -1, which matches no product, so
        // onSaveTestInfo falls back to the first product; without arguments productId stays null.
        productId = arguments?.getLong(KEY_PRODUCT_ID, -1)
    }

    override fun onBindInitProxy() {
        super.onBindInitProxy()
        // The response goes to areaReceiver if set, otherwise to nullableAreaReceiver; with both
        // null it is dropped.
        areaProxy.bind(viewLifecycleOwner).onSuccess { _, _, data ->
            areaReceiver?.let {
                it.receive(data)
            } ?: nullableAreaReceiver?.receive(data)
        }

        testDriveProxy.bind(viewLifecycleOwner).progress(context).onSuccess { _, id, _ ->
            EventBus.getDefault().post(RemoveAdvEvent(id.productId!!))
            finishActivity()
            Navigator.jumpToTestDriveApplySuccessPage(requireActivity())
        }
    }

    override fun getApiObservable(requestId: Any): Observable<List<TestDriveProductsInfo>> =
            API.LOGIC.getTestDriveApplyInfo()


    override val viewCallback: TestDriveApplyDelegate.Callback by lazy { TestDriveApplyDelegateCallback() }

    private inner class TestDriveApplyDelegateCallback : CommonFragmentPresenter<TestDriveApplyDelegate, TestDriveApplyDelegate.Callback, Any, List<TestDriveProductsInfo>, List<TestDriveProductsInfo>>.CommonDelegateCallbackImpl(), TestDriveApplyDelegate.Callback {

        override fun getTargetProductId(): Long? = productId

        override fun onSelectProduct() {
            // Does nothing until the initial product list has loaded.
            initialData?.let { products ->
                StyleHelper.showOperationDialog(requireActivity(), getString(R.string.test_drive_version), products.toTypedArray(), TestDriveApplySelectProductLambda(this@TestDriveApplyFragment))
            }
        }

        override fun onSelectCity() {
            // The provider is created on first use and reused by later selector dialogs.
            if (!this@TestDriveApplyFragment::areaProvider.isInitialized) {
                areaProvider = AreaLevelProvider(this@TestDriveApplyFragment)
            }
            StyleHelper.showAreaSelectorDialog(requireActivity(), getString(R.string.test_drive_city), areaProvider) { prov, city, district, _ ->
                saveReq.let {
                    it.provinceCode = prov.code
                    it.provinceName = prov.name
                    it.cityCode = city?.code
                    it.cityName = city?.name
                    it.countyCode = district?.code
                    it.countyName = district?.name
                }
                // Shows only the province when no city was chosen, otherwise the city followed by
                // the district name.
                viewDelegate?.onAreaSelected(if (city == null) prov.name else city.name + " " + district.noNullName)
            }
        }

        override fun onSaveTestInfo(name: String?) {
            // Falls back to the first product when the selected one is not in the list.
            (initialData?.find { it.productId == this@TestDriveApplyFragment.productId }
                    ?: initialData?.firstOrNull())
                    ?.let { product ->
                        saveReq.let {
                            it.productId = product.productId
                            it.productName = product.productName
                            it.attentionPoint = product.attentionPoint
                            it.testerName = name
                        }
                        // Checks run in order and only the first failing message is shown; the
                        // request is sent only when all pass.
                        val error: String? = when {
                            saveReq.productId == null -> getString(R.string.please_select_test_drive_version)
                            saveReq.provinceCode.isEmpty() -> getString(R.string.please_select_test_drive_city)
                            // isBlank also rejects names made only of whitespace.
                            name == null || name.isBlank() -> getString(R.string.please_input_contact_name)
                            else -> null
                        }
                        if (error.isNullOrEmpty()) {
                            testDriveProxy.request(saveReq)
                        } else {
                            ToastUtil.showShortToast(error)
                        }
                    } ?: ToastUtil.showShortToast(getString(R.string.please_select_test_drive_version))
        }
    }


    companion object {
        private const val KEY_PRODUCT_ID = "key_product_id"

        /**
         * A null id puts no extra, so onCreate later reads the -1 default.
         */
        fun setProductId(intent: Intent, id: Long?) {
            id?.let {
                intent.putExtra(KEY_PRODUCT_ID, it)
            }
        }
    }
}
