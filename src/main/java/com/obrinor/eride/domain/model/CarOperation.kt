/*
 * Enumerates the car operations, pairing each numeric code with a CarOperationAction and a sort
 * value, and exposes that action's string as the control command. The selection flag is a var on
 * each enum constant, so every holder of a constant sees the same value.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.typemodel.CarOperationAction
import com.obrinor.eride.domain.typemodel.ControlCommand

/**
 * 汽车操作功能
 * @property operation 该功能对应的[CarOperationAction]
 * @property sort 排序值
 */
enum class CarOperation(
    override val code: Int,
    val operation: CarOperationAction,
    val sort: Int
) : CarFunctions, Selectable, ControlCommand {
    UNLOCK(1, CarOperationAction.TURN_ON, 1),
    LOCK(2, CarOperationAction.TURN_OFF, 1),
    CUSHION(4, CarOperationAction.CUSHION_OPEN, 3),
    FIND_CAR(5, CarOperationAction.LOOKING_CAR, 2),
    REBOOT(6, CarOperationAction.REBOOT, 9999),
    FREEZE(7, CarOperationAction.FREEZE, 9999),
    UNFREEZE(8, CarOperationAction.UNFREEZE, 9999);

    override var isSelected: Boolean = false

    /** The backend's action code for this operation. */
    override val command: String get() = operation.action

    companion object {
        /** The names the car pages use for the operations. */
        val Unlock get() = UNLOCK
        val Lock get() = LOCK
        val Cushion get() = CUSHION
        val FindCar get() = FIND_CAR
        val Freeze get() = FREEZE
        val Unfreeze get() = UNFREEZE

        /**
         * Scans entries in declaration order and returns the first whose code matches; an
         * unmatched code such as 3 gives null.
         */
        fun codeOfOrNull(code: Int): CarOperation? {
            for (cof in CarOperation.values()) {
                if (cof.code == code) {
                    return cof
                }
            }
            return null
        }
    }
}
