/*
 * Car capability flags for each kind of digital key.
 */
package com.obrinor.eride.domain.model

interface KeysCar : ICar {
    val supportBluetoothKey: Boolean
    val supportBLEKey: Boolean
    val supportNFCKey: Boolean
    val supportPSWKey: Boolean
    val supportRemoteKey: Boolean

    /**
     * True when any of the five flags is true.
     */
    val supportKeys: Boolean
        get() = supportBluetoothKey || supportBLEKey || supportNFCKey || supportPSWKey || supportRemoteKey
}
