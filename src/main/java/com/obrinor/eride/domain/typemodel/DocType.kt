/*
 * Contract for anything that exposes an integer docCode.
 */
package com.obrinor.eride.domain.typemodel

interface DocType {
    val docCode: Int
}
