/*
 * Answers the cascading area selector by pointing the fragment's receivers at the level being
 * asked for and requesting that level's areas from areaProxy. Level 1 uses areaReceiver and
 * requests with a null parent; levels 2 and 3 use nullableAreaReceiver and request with the
 * parent's id. Level 3 without a level-2 area, and level 4 always, answer null at once.
 */
package com.obrinor.eride.ui.shop

import com.obrinor.eride.domain.model.IdArea
import com.obrinor.eride.widget.addressSelector.LevelProvider

class AreaLevelProvider(private val fragment: TestDriveApplyFragment) : LevelProvider<IdArea, IdArea, IdArea, IdArea> {
    override fun provideL1(receiver: LevelProvider.LevelReceiver<IdArea>) {
        fragment.areaReceiver = receiver
        fragment.areaProxy.request(null)
    }

    override fun provideL2(l1: IdArea, receiver: LevelProvider.LevelReceiver<IdArea>) {
        // Clearing areaReceiver is needed because the fragment checks it before
        // nullableAreaReceiver.
        fragment.areaReceiver = null
        fragment.nullableAreaReceiver = receiver
        fragment.areaProxy.request(l1.id)
    }

    override fun provideL3(l2: IdArea, receiver: LevelProvider.LevelReceiver<IdArea>) {
        fragment.areaReceiver = null
        if (l2 == null) {
            fragment.nullableAreaReceiver = null
            // No city means no districts, so null is delivered at once without a request.
            receiver.receive(null)
        } else {
            fragment.nullableAreaReceiver = receiver
            fragment.areaProxy.request(l2.id)
        }
    }

    override fun provideL4(l3: IdArea, receiver: LevelProvider.LevelReceiver<IdArea>) {
        fragment.areaReceiver = null
        fragment.nullableAreaReceiver = null
        receiver.receive(null)
    }
}
