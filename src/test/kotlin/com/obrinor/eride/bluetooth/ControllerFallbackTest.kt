package com.obrinor.eride.bluetooth

import com.obrinor.eride.core.OptimizedController
import com.obrinor.eride.core.carmanager.CarController
import com.obrinor.eride.domain.model.CarOperation
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

/** A command goes over the preferred channel (Bluetooth) and falls back to the backend's only when it fails. */
class ControllerFallbackTest {

    private val calls = arrayListOf<String>()

    /** A channel that answers control with [answer], or fails when it is null. */
    private fun channel(name: String, answer: String?) = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(CarController::class.java)
    ) { _, _, _ ->
        Observable.defer {
            calls += name
            if (answer == null) Observable.error(IllegalStateException("$name offline")) else Observable.just(answer)
        }
    } as CarController

    @Test
    fun failedBluetoothCommandGoesThroughTheBackend() {
        val sent = OptimizedController(channel("gatt", null), channel("net", "车辆已启动")).control(CarOperation.UNLOCK)
        assertEquals("车辆已启动", sent.blockingFirst())
        assertEquals(listOf("gatt", "net"), calls)
    }

    @Test
    fun answeredCommandIsNotRepeatedAndALoneChannelFailsAsItIs() {
        assertEquals("ok", OptimizedController(channel("gatt", "ok"), channel("net", "net")).control(CarOperation.LOCK).blockingFirst())
        assertEquals(listOf("gatt"), calls)
        val failure = runCatching { OptimizedController(channel("net", null), null).control(CarOperation.LOCK).blockingFirst() }
        assertEquals("net offline", failure.exceptionOrNull()?.message)
    }
}
