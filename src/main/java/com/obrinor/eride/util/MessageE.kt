package com.obrinor.eride.util

import android.os.Message

/** Sends the message to its handler after [delayMillis], as sendToTarget does at once. */
fun Message.sendToTargetDelay(delayMillis: Long) {
    target.sendMessageDelayed(this, delayMillis)
}
