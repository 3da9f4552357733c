/*
 * Supplies four nested levels of areas, where each level is fetched from a parent chosen one level
 * up and handed back through a receiver callback.
 */
package com.obrinor.eride.widget.addressSelector

import com.obrinor.eride.domain.model.Area

interface LevelProvider<L1 : Area, L2 : Area, L3 : Area, L4 : Area> {

    fun provideL1(receiver: LevelReceiver<L1>)

    fun provideL2(l1: L1, receiver: LevelReceiver<L2>)

    fun provideL3(l2: L2, receiver: LevelReceiver<L3>)

    fun provideL4(l3: L3, receiver: LevelReceiver<L4>)

    interface LevelReceiver<LEVEL> {
        fun receive(areas: List<LEVEL>?)
    }
}
