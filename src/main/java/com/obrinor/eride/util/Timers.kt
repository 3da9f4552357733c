/*
 * Runs a once-per-second countdown and delivers the seconds left to the callback on the Android
 * main thread, with one final zero from the completion action.
 */
package com.obrinor.eride.util

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

object Timers {

    fun startTimer(duration: Long = 60,
                   delay: Boolean = true,
                   onTimer: (time: Long) -> Unit): Disposable {
        // With delay, duration 60 becomes 61 ticks that report 60 down to 0, then completion
        // reports 0 again; without delay, the ticks report 59 down to 0.
        val total = if (delay) duration + 1 else duration
        return realStartTimer(total, onTimer)
    }

    private fun realStartTimer(duration: Long,
                               onTimer: (time: Long) -> Unit): Disposable {
        // The first tick fires at once and the ticking runs on the io scheduler; disposing the
        // returned Disposable stops further callbacks.
        return Flowable.intervalRange(0, duration, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(
                        RealStartTimerConsumer(onTimer, duration)
                )
                .doOnComplete(RealStartTimerAction(onTimer))
                .subscribe()
    }
}
