/*
 * Holds a car's configurable options and derives from the current selection the matching sellable
 * SKU, its total price, a text summary and the save request. Matching collects the ids of the
 * selected version and selected parts, then takes the first SKU whose partsIds contains them all,
 * falling back to a sold-out placeholder. Two variants repeat this with isSelectedTemp on either
 * parts or the version. totalPrice and saveReq both go through selectedSku.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.argument.OptionalSaveReq
import com.obrinor.eride.domain.sumByLong
import com.squareup.moshi.Json
import java.io.Serializable

data class CarOptionalData(
    val productId: Long,
    /** 车型列表 */
    @Json(name = "verfeatureItems") val carVersions: List<CarOptionalVersion>,
    /** 可选配置列表 */
    @Json(name = "propertyItems") val optionalGroups: List<CarOptionalGroup>,
    /** 车其它可选配件 */
    @Json(name = "productRelatedItem") val optionalCommodity: OptionalCommodity,
    /** 车可售模型列表 */
    @Json(name = "skuImgItems") var skuList: List<OptionalSkuInfo>
) : Serializable {
    /** 总价格 */
    val totalPrice: Long get() = selectedSku.price + optionalCommodity.skuList.sumByLong { if (it.isSelected) it.price else 0L }

    /**
     * Returns the parts of the first group with that id, or an empty list when no group matches.
     */
    fun getPartsListByGroupId(groupId: Long): List<CarParts> {
        return optionalGroups.firstOrNull { it.id == groupId }?.partsList ?: emptyList()
    }

    /** 算出一个匹配的可售模型的Sku信息
     * @return 匹配的可售模型的Sku信息，没有匹配到就会生成一个售罄的
     * */
    val selectedSku: OptionalSkuInfo
        get() {
            var tempSku: OptionalSkuInfo? = null
            // The id list is rebuilt on each iteration, and the first SKU in list order that
            // covers it wins; with no version selected the list starts with 0L, so only a SKU
            // listing id 0 can match.
            for (sku in skuList) {
                // 已选中的配置id（包括车型）列表
                val allId = listOf(carVersions.firstOrNull { it.isSelected }?.id ?: 0L) +
                        optionalGroups.flatMap { it.partsList }.mapNotNull { if (it.isSelected) it.id else null }

                // 可售模型存在（包括车型）列表
                val skuIds = sku.partsIds

                // For example, version 10 with parts 21 and 33 gives [10, 21, 33]; a SKU with [10,
                // 21, 33, 40] matches, one with [10, 21] does not.
                if (skuIds.containsAll(allId)) {//看可售模型是否包含了已选中的
                    tempSku = sku
                    break
                }
            }
            // An empty skuList or no match yields the placeholder instead of null, so totalPrice
            // and saveReq always have a SKU.
            if (tempSku == null) {
                tempSku = generateSoldOutSku()
            }
            return tempSku
        }

    private fun generateSoldOutSku(): OptionalSkuInfo {
        // The placeholder keeps the selected version's image, or an empty string when no version
        // is selected.
        val imageUrl = carVersions.firstOrNull { it.isSelected }?.imageUrl ?: ""
        return OptionalSkuInfo(
            -1, "", imageUrl, emptyList(), 0, emptyList()
        )
    }

    /** 当前选择的配置信息的文字描述 */
    val selectedSkuDesc: String
        get() {
            // Adds the selected version name, then only the first selected part of each group,
            // then every selected accessory, joined as "V1 | Red | Mat".
            val tempSelected = mutableListOf<String>()
            //选中的车型
            val selectedVersion = carVersions.firstOrNull { it.isSelected }
            if (selectedVersion != null) {
                tempSelected.add(selectedVersion.versionName)
            }
            //选中的配置部件
            optionalGroups.forEach {group->
                val selectedParts = group.partsList.firstOrNull { it.isSelected }
                if (selectedParts != null) {
                    tempSelected.add(selectedParts.name)
                }
            }
            //选中其他的配件
            optionalCommodity.skuList.forEach {
                if (it.isSelected) {
                    tempSelected.add(it.name)
                }
            }

            return tempSelected.joinToString(" | ")
        }

    /**
     * Same matching as selectedSku, except parts count by isSelectedTemp while the version still
     * uses isSelected.
     */
    val selectedSkuTempByPart: OptionalSkuInfo
        get() {
            var tempSku: OptionalSkuInfo? = null
            for (sku in skuList) {
                // 已选中的配置id（包括车型）列表
                val allId = listOf(carVersions.firstOrNull { it.isSelected }?.id ?: 0L) +
                        optionalGroups.flatMap { it.partsList }.mapNotNull { if (it.isSelectedTemp) it.id else null }
                // 可售模型存在（包括车型）列表
                val skuIds = sku.partsIds

                if (skuIds.containsAll(allId)) {//看可售模型是否包含了已选中的
                    tempSku = sku
                    break
                }
            }
            if (tempSku == null) {
                tempSku = generateSoldOutSku()
            }
            return tempSku
        }

    /**
     * Mirror of selectedSkuTempByPart: the version counts by isSelectedTemp, parts by isSelected.
     */
    val selectedSkuTempByVersion: OptionalSkuInfo
        get() {
            var tempSku: OptionalSkuInfo? = null
            for (sku in skuList) {
                // 已选中的配置id（包括车型）列表
                val allId = listOf(carVersions.firstOrNull { it.isSelectedTemp }?.id ?: 0L) +
                        optionalGroups.flatMap { it.partsList }.mapNotNull { if (it.isSelected) it.id else null }
                // 可售模型存在（包括车型）列表
                val skuIds = sku.partsIds

                if (skuIds.containsAll(allId)) {//看可售模型是否包含了已选中的
                    tempSku = sku
                    break
                }
            }
            if (tempSku == null) {
                tempSku = generateSoldOutSku()
            }
            return tempSku
        }
    /** 获得保存选配用的参数 */
    val saveReq: OptionalSaveReq get() {
        // Sends the matched SKU's id, which is the placeholder's when nothing matches, plus the
        // optionalId of each selected accessory.
        return OptionalSaveReq(selectedSku.skuId, optionalCommodity.skuList.mapNotNull { if (it.isSelected) it.optionalId else null })
    }

}
