/*
 * Request that configures a key at a position for the device identified by imei.
 */
package com.obrinor.eride.domain.argument

/***********************************配置钥匙*************************************/
data class AddBLEKeysReq(
    val position: Int,
    val imei: String,
    val address: String,
    val type: Int,
    val name: String?
) {
    /**
     * Strips the colons, so AA:BB:01 becomes AABB01.
     */
    val realAddress
        get() = address.replace(":", "")
}
