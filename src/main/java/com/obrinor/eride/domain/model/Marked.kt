/*
 * Extends NaviDestination with a Long id for identifying each destination.
 */
package com.obrinor.eride.domain.model

interface Marked : NaviDestination {
    val id: Long
}
