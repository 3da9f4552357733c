/*
 * Feeds the four-level area selector from StoreListFragment.areaProxy. Before each request it sets
 * exactly one of the fragment's receivers, areaReceiver for levels 1 and 2 or nullableAreaReceiver
 * for level 3, so the proxy's shared success handler routes the response to the level that asked.
 * A parent with an empty id gets null at once with no request, and level 4 always does.
 */
package com.obrinor.eride.ui.store

import com.obrinor.eride.domain.model.IdArea
import com.obrinor.eride.widget.addressSelector.LevelProvider

class StoreAreaProvider(private val fragment: StoreListFragment) :
		LevelProvider<IdArea, IdArea, IdArea,IdArea> {
	override fun provideL1(receiver: LevelProvider.LevelReceiver<IdArea>) {
		fragment.apply {
			nullableAreaReceiver = null
			areaReceiver = receiver
			areaProxy.request(null)
		}
	}

	override fun provideL2(provF: IdArea, receiver: LevelProvider.LevelReceiver<IdArea>) {
		fragment.apply {
			nullableAreaReceiver = null
			if (provF.id.isEmpty()) {
				areaReceiver = null
				receiver.receive(null)
			} else {
				areaReceiver = receiver
				areaProxy.request(provF.id)
			}
		}
	}

	override fun provideL3(provS: IdArea, receiver: LevelProvider.LevelReceiver<IdArea>) {
		fragment.apply {
			areaReceiver = null
			if (provS.id.isEmpty()) {
				nullableAreaReceiver = null
				receiver.receive(null)
			} else {
				nullableAreaReceiver = receiver
				areaProxy.request(provS.id)
			}
		}
	}

	override fun provideL4(provT: IdArea, receiver: LevelProvider.LevelReceiver<IdArea>) {
		fragment.apply {
			areaReceiver = null
			nullableAreaReceiver = null
			receiver.receive(null)
		}
	}
}
