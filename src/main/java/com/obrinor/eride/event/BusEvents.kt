/*
 * Closed set of bus events; RefreshPost is a singleton signal without data.
 */
package com.obrinor.eride.event

sealed class BusEvents {
    data object RefreshPost : BusEvents()
}
