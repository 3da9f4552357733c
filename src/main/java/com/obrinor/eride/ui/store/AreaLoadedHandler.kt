/*
 * Passes loaded areas to the receiver that the level provider set, trying areaReceiver before
 * nullableAreaReceiver.
 */
package com.obrinor.eride.ui.store

import com.obrinor.eride.domain.model.IdArea

internal class AreaLoadedHandler(
    private val factory: AreaProxyFactory
) : (String?, List<IdArea>) -> Unit {
    override fun invoke(id: String?, data: List<IdArea>) {
        // Only child lists, where the id is not null, get IdArea.instanceAll at index 0.
        val areas = id?.run { data.toMutableList().apply { add(0, IdArea.instanceAll) } }
            ?: data
        factory.fragment.areaReceiver?.receive(areas) ?: factory.fragment.nullableAreaReceiver?.receive(areas)
    }
}
