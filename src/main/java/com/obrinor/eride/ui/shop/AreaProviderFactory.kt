/*
 * Builds the four-level area provider for the address selector, feeding each level from the
 * fragment's areaProxy. Each level stores its receiver on the fragment before making a request:
 * areaReceiver for the top level, nullableAreaReceiver for the levels below. It also clears the
 * other one, so only one receiver is pending when the proxy answers. The fourth level is never
 * fetched.
 */
package com.obrinor.eride.ui.shop

import com.obrinor.eride.domain.model.IdArea
import com.obrinor.eride.widget.addressSelector.LevelProvider

internal class AreaProviderFactory(private val fragment: TestDriveApplyFragment) :
    Function0<LevelProvider<IdArea, IdArea, IdArea, IdArea>> {

    override fun invoke(): LevelProvider<IdArea, IdArea, IdArea, IdArea> {
        return object : LevelProvider<IdArea, IdArea, IdArea, IdArea> {

            override fun provideL1(receiver: LevelProvider.LevelReceiver<IdArea>) {
                fragment.areaReceiver = receiver
                // A null parent id asks for the top-level areas.
                fragment.areaProxy.request(null)
            }

            override fun provideL2(l1: IdArea, receiver: LevelProvider.LevelReceiver<IdArea>) {
                // Clearing areaReceiver first leaves only the nullable receiver set, so a result
                // goes to this level alone.
                fragment.areaReceiver = null
                fragment.nullableAreaReceiver = receiver
                fragment.areaProxy.request(l1.id)
            }

            override fun provideL3(l2: IdArea, receiver: LevelProvider.LevelReceiver<IdArea>) {
                fragment.areaReceiver = null
                if (l2 == null) {
                    fragment.nullableAreaReceiver = null
                    receiver.receive(null)
                } else {
                    fragment.nullableAreaReceiver = receiver
                    fragment.areaProxy.request(l2.id)
                }
            }

            override fun provideL4(l3: IdArea, receiver: LevelProvider.LevelReceiver<IdArea>) {
                fragment.areaReceiver = null
                fragment.nullableAreaReceiver = null
                // With no fourth level, answering null at once ends the chain without a request.
                receiver.receive(null)
            }
        }
    }
}
