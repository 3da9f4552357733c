/*
 * Creates JobSchedulers either on the main looper or on one shared background looper that init()
 * starts. createIO needs that background looper and throws NullPointerException while it is still
 * null.
 */
package com.obrinor.eride.core.carmanager.executors

import android.os.Looper
import android.os.Message

import java.util.concurrent.Executors

object JobSchedulers {

    private var looper: Looper? = null

    fun init() {
        if (looper == null) {
            // Runs a looper on a dedicated background thread for IO jobs.
            Executors.newSingleThreadExecutor().execute {
                Looper.prepare()
                // The looper is assigned on the background thread, so it stays null after init()
                // returns until this line has run.
                looper = Looper.myLooper()
                Looper.loop()
            }
        }
    }

    fun createIO(onMessage: (Message) -> Unit):
            JobScheduler =
        JobScheduler(
            looper = looper
                ?: throw NullPointerException("You got to call the init method first!"),
            callback = onMessage
        )


    fun createUI(onMessage: (Message) -> Unit): JobScheduler =
        JobScheduler(
            looper = Looper.getMainLooper(),
            callback = onMessage
        )
}
