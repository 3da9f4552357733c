/*
 * Returns a new empty HashSet<String> on every call, so callers never share one.
 */
package com.obrinor.eride.ui.car

internal object BluetoothFilterSupplier : () -> HashSet<String> {

    override fun invoke(): HashSet<String> {
        return HashSet()
    }
}
