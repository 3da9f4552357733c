/*
 * Gives the address selector its four levels of areas by sending each request through the
 * fragment's shared area proxy. Before each request it sets one of the fragment's two receiver
 * fields and clears the other, so that AreaLoadedHandler delivers the result to the level that
 * asked. When the parent id is empty, the receiver gets null at once. Level four always gets null.
 */
package com.obrinor.eride.ui.store

import com.obrinor.eride.domain.model.IdArea
import com.obrinor.eride.widget.addressSelector.LevelProvider

class AreaLevelProvider internal constructor(
    private val factory: AreaProviderFactory
) : LevelProvider<IdArea, IdArea, IdArea, IdArea> {
    override fun provideL1(receiver: LevelProvider.LevelReceiver<IdArea>) {
        factory.fragment.nullableAreaReceiver = null
        factory.fragment.areaReceiver = receiver
        factory.fragment.areaProxy.request(null)
    }

    override fun provideL2(l1: IdArea, receiver: LevelProvider.LevelReceiver<IdArea>) {
        factory.fragment.nullableAreaReceiver = null
        // An empty id has no children to request, so both receiver fields end up null and a late
        // response reaches no one.
        if (l1.id.isEmpty()) {
            factory.fragment.areaReceiver = null
            receiver.receive(null)
        } else {
            factory.fragment.areaReceiver = receiver
            factory.fragment.areaProxy.request(l1.id)
        }
    }

    override fun provideL3(l2: IdArea, receiver: LevelProvider.LevelReceiver<IdArea>) {
        factory.fragment.areaReceiver = null
        if (l2.id.isEmpty()) {
            factory.fragment.nullableAreaReceiver = null
            receiver.receive(null)
        } else {
            factory.fragment.nullableAreaReceiver = receiver
            factory.fragment.areaProxy.request(l2.id)
        }
    }

    override fun provideL4(l3: IdArea, receiver: LevelProvider.LevelReceiver<IdArea>) {
        factory.fragment.areaReceiver = null
        factory.fragment.nullableAreaReceiver = null
        receiver.receive(null)
    }
}
