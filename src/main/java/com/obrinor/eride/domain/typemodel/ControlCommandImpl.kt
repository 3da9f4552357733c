/*
 * Internal value type behind ControlCommand.create, compared by code and command.
 */
package com.obrinor.eride.domain.typemodel

internal data class ControlCommandImpl(
    override val code: Int,
    override val command: String
) : ControlCommand
