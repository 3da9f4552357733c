/*
 * Immutable user profile built by create from a UserDetail plus its bikes, or taken from
 * emptyInstance as a placeholder; defaultCar chooses among those bikes.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.toNoNull

data class UserProfile(
    val uid: Long,
    val realName: String,
    val nickName: String,
    val wxNickName: String,
    val avatar: String,
    val phoneNumber: String,
    val desc: String,
    val paiPower: Int,
    val serviceId: Long,
    val terminalId: Long,
    val status: Int,
    val labels: List<String>,
    val cars: List<EBike>
){
    companion object{
        /**
         * Placeholder values: uid -1, blank text, zero numbers, status 1, and no labels or cars.
         */
        val emptyInstance = with(-1L) { UserProfile(this,"","","","","","",0,0,0,1, emptyList(),
            emptyList()
        )}

        /**
         * Nullable detail fields pass through toNoNull; account becomes phoneNumber, and missing
         * labels become an empty list.
         */
        fun create(detail: UserDetail, cars:List<EBike>) = with(detail) {
            UserProfile(
                id, toNoNull(realName),
                toNoNull(nickName),
                toNoNull(wxNickName),
                toNoNull(avatar),
                account, toNoNull(desc),
                toNoNull(paiPower), toNoNull(serviceId),
                toNoNull(terminalId),
                status,myLabels?: listOf(),
                cars)
        }
    }

    /**
     * True only for status code 98.
     */
    val hasUnregisterApplying
        get() = status == 98

    // Falls back to the first car when none is marked as default
    fun defaultCar(): EBike? {
        return cars.firstOrNull { it.isDefault } ?: cars.firstOrNull()
    }
}
