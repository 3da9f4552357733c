package com.obrinor.eride.util

import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.MyKeyItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap

/**
 * Adding a password key: [verifyCommand] sets the car's unlock password through the backend and
 * reports (success, message); [confirmHasKey] then hands back the key the backend created.
 */
object PswKeyStrategy {
    private val addedKeys = ConcurrentHashMap<String, MyKeyItem>()

    fun verifyCommand(imei: String, password: String, onResult: (Boolean, String) -> Unit) {
        API.LOGIC.setCarUnlockPsw(imei, password)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                addedKeys[imei] = it
                onResult(true, "")
            }, { onResult(false, it.message.orEmpty()) })
    }

    /** The key that the last successful [verifyCommand] of this car created, once. */
    suspend fun confirmHasKey(imei: String): MyKeyItem? = addedKeys.remove(imei)
}
