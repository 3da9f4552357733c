/*
 * Shares message statistics between screens through two LiveData streams. The message counts are
 * pushed in whole by setMessageCount and then adjusted locally by onMessageRead. Calling
 * refreshStatistics emits a new value on the refresh stream so observers can reload the
 * statistics. Observers are tied to a LifecycleOwner and only get updates while it is active.
 */
package com.obrinor.eride.model.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obrinor.eride.domain.model.MessageCount
import com.obrinor.eride.domain.typemodel.MessageType

class MessageStatisticsViewModel : ViewModel() {

    private val messageCount: MutableLiveData<MessageCount> = MutableLiveData()

    /**
     * 通知消息详情页返回到主页刷新消息统计接口
     */
    private val refreshStatisticsEvent: MutableLiveData<Int> = MutableLiveData(100)


    fun setMessageCount(counts: MessageCount) {
        messageCount.value = counts
    }

    fun observeMessageCountChanged(owner: LifecycleOwner, observer: (count: MessageCount) -> Unit) {
        messageCount.observe(owner) { observer(it) }
    }

    fun observeStatisticsRefreshEvent(owner: LifecycleOwner, observer: (counts: Int) -> Unit) {
        refreshStatisticsEvent.observe(owner) { observer(it) }
    }

    /**
     * If counts were never set, the value stays null and nothing is emitted; otherwise a new copy
     * is posted with only the matching category lowered by one, e.g. reading a SYSTEM message
     * turns systemCount 3 into 2.
     */
    fun onMessageRead(type: MessageType) {
        messageCount.value = messageCount.value?.run {
            MessageCount(
                ugcCount = this.ugcCount - (if (type == MessageType.UGC) 1 else 0),
                systemCount = this.systemCount - (if (type == MessageType.SYSTEM) 1 else 0),
                carAlarmCount = this.carAlarmCount - (if (type == MessageType.CAR) 1 else 0)
            )
        }
    }

    fun refreshStatistics() {
        // XOR with 8 flips the value between 100 and 108 (100 → 108 → 100), so each call writes a
        // different number; the payload itself carries no meaning.
        refreshStatisticsEvent.value = refreshStatisticsEvent.value?.xor(8)
    }

}
