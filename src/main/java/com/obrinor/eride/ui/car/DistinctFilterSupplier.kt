/*
 * Each call gives a fresh, empty HashSet<String>, so no state carries over between users.
 */
package com.obrinor.eride.ui.car

internal object DistinctFilterSupplier : () -> HashSet<String> {

    override fun invoke(): HashSet<String> {
        return HashSet()
    }
}
