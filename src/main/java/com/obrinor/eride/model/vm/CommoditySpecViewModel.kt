/*
 * Groups a SkuSpecInfo's specifications into sorted option groups and tracks which option the user
 * has chosen in each group. After every change it recomputes which options can still be picked,
 * and it publishes the SKU that matches the selection exactly. setSkuAndSpec must run first,
 * because addSpec, removeSpec and addAllSpec look specs up by id in the collection it stores.
 * Selection state lives both in selectedSpecs and in the isSelected and isEnable flags on the
 * shared Specification objects. Results reach callers through two LiveData values, the selected
 * SKU and the conditionMet flag.
 */
package com.obrinor.eride.model.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.obrinor.eride.domain.model.SkuBaseInfo
import com.obrinor.eride.domain.model.SkuInfo
import com.obrinor.eride.domain.model.SkuSpecInfo
import com.obrinor.eride.domain.model.Specification

class CommoditySpecViewModel : ViewModel() {

    fun setSkuAndSpec(skuSpecInfo: SkuSpecInfo) {
        skuList = skuSpecInfo.skuList

        val specList = skuSpecInfo.specList
        // LinkedHashMap keeps groups in first-seen order, and the stable sortedBy below keeps that
        // order for groups with equal sort; for example, colour/red, size/L, colour/blue gives
        // colour [red, blue] and size [L].
        val tempGroup = LinkedHashMap<String, MutableList<Specification>>()
        specList.forEach {
            val groupName = it.groupName
            val list = tempGroup[groupName] ?: ArrayList<Specification>().also { newList ->
                tempGroup[groupName] = newList
            }
            list.add(it)
        }
        val allSpecGroup = ArrayList<SpecificationGroup>(tempGroup.size)
        tempGroup.entries.forEach {
            // A group's sort value is taken from whichever of its specs came first in specList,
            // while the specs inside the group are ordered by id.
            val spec = it.value.firstOrNull()
            allSpecGroup.add(
                SpecificationGroup(
                    spec?.sort ?: 0,
                    it.key,
                    it.value.sortedBy { it.id }
                )
            )
        }
        this.allSpecGroup = allSpecGroup.sortedBy { it.sort }
        allSpec = specList

        // Clears any selection left from a previous SKU set, then marks every option enabled and
        // unselected.
        selectedSpecs.clear()
        conditionMet.value = false
        handleSpecSelectedNothing(specList)
    }


    /**
     * Used when nothing is selected, both on load and after the last choice is removed, so that
     * every option becomes pickable again.
     */
    private fun handleSpecSelectedNothing(
        specList: Collection<Specification>
    ) {
        specList.forEach {
            it.isEnable = true
            it.isSelected = false
        }
        selectedSkuInfo.value = null
    }

    fun observerSkuSelected(owner: LifecycleOwner, observer: Observer<in SkuBaseInfo?>) {
        selectedSkuInfo.observe(owner, observer)
    }
    /**
     * The wrapping lambda is never handed back, so removeSkuSelectedObserver cannot detach it; it
     * stops only with the owner's lifecycle.
     */
    fun observerSkuSelected(owner: LifecycleOwner, observer: (SkuInfo?) -> Unit) {
        selectedSkuInfo.observe(owner) {
            observer(it)
        }
    }
    fun removeSkuSelectedObserver(observer: Observer<in SkuBaseInfo?>) {
        selectedSkuInfo.removeObserver(observer)
    }

    fun observerConditionMet(owner: LifecycleOwner, observer: Observer<in Boolean>) {
        conditionMet.observe(owner, observer)
    }

    fun removeConditionMetObserver(observer: Observer<in Boolean>) {
        conditionMet.removeObserver(observer)
    }
    val selectedSku: SkuInfo? get() = selectedSkuInfo.value

    private var skuList: List<SkuInfo> = emptyList()
    private var allSpec: Collection<Specification>? = null
    var allSpecGroup: List<SpecificationGroup>? = null
    /**
     * The initial capacity comes from allSpecGroup at first access, or 5 if it is still null.
     */
    private val selectedSpecs: ArrayList<Specification> by lazy {
        ArrayList(allSpecGroup?.size ?: 5)
    }

    private val selectedSkuInfo: MutableLiveData<SkuInfo> by lazy {
        MutableLiveData()
    }

    var piece = 1

    private val conditionMet by lazy { MutableLiveData<Boolean>() }

    /**
     * Replaces the whole selection, matching each incoming spec by id to the stored instance so
     * the flags change on the objects the view reads; ids not found are skipped.
     */
    fun addAllSpec(specList: Collection<Specification>) {
        selectedSpecs.forEach {
            it.isSelected = false
        }
        selectedSpecs.clear()

        specList.forEach { spec ->
            allSpec?.firstOrNull {
                it.id == spec.id
            }?.let {
                it.isSelected = true
                selectedSpecs.add(it)
            }
        }
        handSpecSelectedChanged()
    }

    fun addSpec(spec: Specification) {
        // Keeps at most one choice per group by dropping and deselecting the spec already chosen
        // in spec's group; the recompute runs only when spec's id is found in allSpec.
        var temp: Specification? = null
        selectedSpecs.run {
            iterator().run {
                while (hasNext()) {
                    val specification = next()
                    if (specification.groupId == spec.groupId) {
                        remove()
                        temp = specification
                        break
                    }
                }
            }
        }
        temp?.isSelected = false
        allSpec?.firstOrNull { it.id == spec.id }?.let {
            it.isSelected = true
            selectedSpecs.add(it)
            handSpecSelectedChanged()
        }
    }

    /**
     * Removes whichever spec is selected in the same group as spec, matching by groupId rather
     * than by the spec itself.
     */
    fun removeSpec(spec: Specification) {
        var temp: Specification? = null
        selectedSpecs.run {
            iterator().run {
                while (hasNext()) {
                    val specification = next()
                    if (specification.groupId == spec.groupId) {
                        remove()
                        temp = specification
                        break
                    }
                }
            }
        }
        temp?.isSelected = false
        handSpecSelectedChanged()
    }

    private fun handSpecSelectedChanged() {
        if (selectedSpecs.isNotEmpty()) {
            val allSpec = this.allSpec
            if (allSpec != null) {
                val skus = skuList
                // With one choice, options in the same group stay enabled so the user can switch;
                // any other option is enabled only if some SKU reports hasSpecs for the pair.
                if (selectedSpecs.size == 1) {
                    val singSpec = selectedSpecs.first()
                    allSpec.forEach {
                        val hasSelected = it.isSelected ||
                                singSpec.groupId == it.groupId ||
                                skus.any { sku ->
                                    sku.hasSpecs(
                                        listOf(singSpec, it)
                                    )
                                }
                        it.isEnable = hasSelected
                    }
                } else {
                    // For each option, the selection is copied, the option replaces the choice in
                    // its group (or is added if that group is empty), and some SKU must report
                    // hasSpecs for the result; with red and L selected, blue tests [L, blue].
                    allSpec.forEach {
                        val hasSelected = it.isSelected || skus.any { sku ->
                            val specTemp = ArrayList<Specification>(selectedSpecs).apply {
                                this.iterator().run {
                                    while (hasNext()) {
                                        val specification = next()
                                        if (specification.groupId == it.groupId) {
                                            remove()
                                            break
                                        }
                                    }
                                }
                                this.add(it)
                            }
                            sku.hasSpecs(specTemp)
                        }
                        it.isEnable = hasSelected
                    }
                }
            }
            // An exact match needs equal size plus containsAll, so red+L matches a SKU with [red,
            // L] but not one with [red, L, 128G].
            val firstOrNull = skuList.firstOrNull {
                it.specList.size == selectedSpecs.size && it.specList.containsAll(selectedSpecs)
            }
            selectedSkuInfo.value = firstOrNull

            conditionMet.value = firstOrNull != null
        } else {
            // An empty selection re-enables everything and clears the published SKU.
            allSpec?.let { handleSpecSelectedNothing(it) }
        }
    }

    data class SpecificationGroup(
        val sort: Long,
        val name: String,
        val specs: List<Specification>
    )
}
