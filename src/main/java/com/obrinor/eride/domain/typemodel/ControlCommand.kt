/*
 * Describes a control command as a string name paired with an integer code.
 */
package com.obrinor.eride.domain.typemodel

interface ControlCommand {

    val command: String
    val code: Int
}
