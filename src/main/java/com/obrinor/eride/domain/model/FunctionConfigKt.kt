/*
 * Null-safe checks for a granted Ble or Net entry.
 */
@file:JvmName("FunctionConfigKt")

package com.obrinor.eride.domain.model

fun FunctionConfig?.isBleChannelEnable(): Boolean {
    // A null config or an empty availableChannels list yields false.
    return this?.availableChannels?.any { it.channel == ChannelType.Ble && it.granted } == true
}

fun FunctionConfig?.isNetChannelEnable(): Boolean {
    return this?.availableChannels?.any { it.channel == ChannelType.Net && it.granted } == true
}
