/*
 * Internal contract for a frame sync outcome, carrying a mutable exception that may be null.
 */
package com.obrinor.eride.core.carmanager.channels.gatt.exchanger

internal interface FrameSyncResult {

    var exception: Exception?

}
