/*
 * Holds the selection state of a car configuration screen and reports changes through LiveData.
 * The screen loads a CarOptionalData with setInitData. The selection methods then change
 * isSelected flags on that same object in place and push the new selected sku, chosen version,
 * requested page or save request to observers registered through the doOn methods. Derived getters
 * such as priceDetail and totalPrice read the flags on each call, so they follow the latest
 * selections without storing anything. Most methods do nothing until data is set, while the three
 * sku getters throw instead.
 */
package com.obrinor.eride.model.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.obrinor.eride.R
import com.obrinor.eride.domain.formatPriceToReal
import com.obrinor.eride.domain.model.CarOptionalData
import com.obrinor.eride.domain.model.CarOptionalVersion
import com.obrinor.eride.domain.model.CarParts
import com.obrinor.eride.domain.model.OptionalSkuInfo
import com.obrinor.eride.domain.model.SelectableSkuInfo
import com.obrinor.eride.domain.model.StringKVPair
import com.obrinor.eride.domain.toNoNull
import com.obrinor.eride.util.getString

class CarOptionalViewModel : ViewModel() {

    /**
     * Replaced only through setInitData; every selection method edits this object in place rather
     * than a copy.
     */
    var optionalData: CarOptionalData? = null
        private set
    private val selectedVersion = MutableLiveData<CarOptionalVersion>()
    private val currentSelectedSku = MutableLiveData<OptionalSkuInfo?>()
    private val initDataChangedListener = MutableLiveData<CarOptionalData>()
    /**
     * Carries the page position requested by onGoToNextStep to observers of doOnWantChangePage.
     */
    private val wantPageItem = MutableLiveData<Int>()

    private var needSaveOptionalData = MutableLiveData<CarOptionalData>()

    /**
     * Throws while no data has been set, so read this only after setInitData.
     */
    val requireSelectedSku: OptionalSkuInfo
        get() = optionalData?.selectedSku ?: throw NullPointerException("The optionalData must not be null!")

    val selectedSkuTempByPart: OptionalSkuInfo
        get() = optionalData?.selectedSkuTempByPart ?: throw NullPointerException("The optionalData must not be null!")

    val selectedSkuTempByVersion: OptionalSkuInfo
        get() = optionalData?.selectedSkuTempByVersion ?: throw NullPointerException("The optionalData must not be null!")

    val totalPrice: Long
        get() = optionalData?.totalPrice ?: 0

    val carOptionalVersions: List<CarOptionalVersion>
        get() = optionalData?.carVersions ?: listOf()

    val optionalCommodities: List<SelectableSkuInfo>
        get() = optionalData?.optionalCommodity?.skuList ?: listOf()

    val priceDetail: List<StringKVPair>
        get() {
            // With no data this is empty. Otherwise rows come in a fixed order: the selected
            // version, then one row per group that has a selected part, then each selected
            // commodity.
            optionalData ?: return listOf()
            val result = mutableListOf<StringKVPair>()
            optionalData!!.carVersions.firstOrNull { it.isSelected }?.apply {
                result.add(StringKVPair(versionName,
                        getString(R.string.rmb_amount, price.formatPriceToReal())))
            }
            optionalData!!.optionalGroups.forEach {
                // A group with no selected part adds no row. The price text comes from the
                // selected sku for this group id, with the two string arguments passed as given,
                // and a null result becomes a non-null value through toNoNull.
                it.partsList.firstOrNull { parts -> parts.isSelected }?.apply {
                    result.add(
                            StringKVPair(
                                    "${it.name}：$name",
                                    requireSelectedSku.getPartPriceFormattedByGroupId(it.id,
                                            getString(R.string.price_included), "+\ue603").toNoNull()
                            )
                    )
                }
            }
            optionalData!!.optionalCommodity.skuList
                    .filter { it.isSelected }
                    .forEach {
                        result.add(StringKVPair(it.name, getString(R.string.rmb_amount4, it.price.formatPriceToReal())))
                    }
            return result
        }

    fun setInitData(data: CarOptionalData, notifyRefresh: Boolean = false) {
        this.optionalData = data
        // Observers are told only when notifyRefresh is true; by default the data is replaced
        // silently.
        if (notifyRefresh) initDataChangedListener.value = optionalData
    }

    /**
     * 选择车型版本时候使用
     */
    fun onVersionSelected(version: CarOptionalVersion) {
        selectedVersion.value = version
        // Exactly the version with a matching id ends up selected, and if no id matches, every
        // version is deselected. Observers are notified on the line above, before these flags
        // change.
        optionalData?.carVersions?.forEach { it.isSelected = (it.id == version.id) }
    }

    /**
     * [needSaveOptionalData]
     */
    fun doOnSaveOptional(owner: LifecycleOwner, observer: (CarOptionalData) -> Unit) {
        needSaveOptionalData.observe(owner, Observer { observer(it) })
    }

    /**
     * 配置或者初始化数据发生变化
     */
    fun doOnInitDataChanged(owner: LifecycleOwner, observer: (CarOptionalData) -> Unit) {
        initDataChangedListener.observe(owner, Observer { observer(it) })
    }

    /**
     * 是否允许页面选项发生变化
     */
    fun doOnWantChangePage(owner: LifecycleOwner, observer: (Int) -> Unit) {
        wantPageItem.observe(owner, Observer { observer(it) })
    }

    /**
     * 监听车型版本选择发生变化
     */
    fun doOnVersionSelected(owner: LifecycleOwner, observer: (CarOptionalVersion) -> Unit) {
        selectedVersion.observe(owner, Observer { observer(it) })
    }

    /**
     * 监听配置发生变化
     */
    fun doOnOptionalChanged(owner: LifecycleOwner, observer: (OptionalSkuInfo?) -> Unit) {
        currentSelectedSku.observe(owner, Observer { observer(it) })
    }

    /**
     * 选定具体配置
     */
    fun onPartsSelected(part: CarParts) {
        optionalData?.apply {
            // Only the group whose id equals part.groupId is touched. If none matches, no flag
            // changes, but observers are still notified.
            val group = optionalGroups.firstOrNull { it.id == part.groupId }
            group?.partsList?.forEach { it.isSelected = (it.id == part.id) }
            refreshSelected(this)
        }
    }

    fun onOptionalCommoditySelected(sku: SelectableSkuInfo) {
        optionalData?.apply {
            val set = optionalCommodity.skuList.firstOrNull { it.skuId == sku.skuId }
            // Matching is by skuId, so the passed object may be a different instance from the one
            // in the list.
            set?.isSelected = true
            refreshSelected(this)
        }
    }

    fun onOptionalCommodityRemoved(sku: SelectableSkuInfo) {
        optionalData?.apply {
            val set = optionalCommodity.skuList.firstOrNull { it.skuId == sku.skuId }
            set?.isSelected = false
            refreshSelected(this)
        }
    }

    /**
     * 通知当前选中的配置发生变化
     */
    private fun refreshSelected(data: CarOptionalData) {
        // Uses setValue, so this must run on the main thread, and each call notifies observers
        // even when the sku is unchanged.
        currentSelectedSku.value = data.selectedSku
    }

    fun getPartsListByGroupId(groupId: Long): List<CarParts> {
        optionalData?.let { return it.getPartsListByGroupId(groupId) }
        return listOf()
    }

    fun getOperationButtonTextByGroupId(groupId: Long): String {
        optionalData?.let { optionalData ->
            val index = optionalData.optionalGroups.indexOfFirst { it.id == groupId }
            // With groups [A, B, C], C's id gives index 2 == lastIndex, so the text is the
            // commodity tabName, or preview_config when there are no commodities. A's id gives B's
            // name. An unknown id gives index -1, which yields A's name.
            val result = if (index >= optionalData.optionalGroups.lastIndex) {
                if (optionalData.optionalCommodity.skuList.isEmpty()) getString(R.string.preview_config)
                else optionalData.optionalCommodity.tabName
            } else optionalData.optionalGroups[index + 1].name
            // A null name or tabName falls back to preview_config below.
            if (result != null) {
                return result
            }
        }
        return getString(R.string.preview_config)
    }

    fun onGoToNextStep(groupId: Long): Boolean? {
        return optionalData?.let { optionalData ->
            val index = optionalData.optionalGroups.indexOfFirst { it.id == groupId }
            // Returns null without data. It returns false for an unknown id, or for the last group
            // when there are no commodities to move on to.
            if (index >= 0
                    && (index != optionalData.optionalGroups.lastIndex
                    || optionalData.optionalCommodity.skuList.isNotEmpty())) {
                // Page p shows group p-1 (see onPageSelected), so group index i is page i+1 and
                // the next page is i+2. For example, group 0 on page 1 leads to page 2.
                wantPageItem.value = index + 2
                true
            } else false
        }
    }

    fun onPageSelected(position: Int) {
        optionalData?.apply {
            // Page 0 leaves the group flags unchanged. Page p selects only group p-1, and a page
            // past the last group deselects all groups.
            if (position > 0) {
                optionalGroups.forEachIndexed { index, pair -> pair.isSelected = index == position - 1 }
            }
        }
    }

    fun onSaveOptional() {
        optionalData?.apply {
            // Observers receive the same object that was edited in place, not a snapshot.
            needSaveOptionalData.value = this
        }
    }
}
