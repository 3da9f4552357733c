/*
 * Read-only contract for cabinet data, extending Marked with type, hours, distance text, service
 * labels and status tags.
 */
package com.obrinor.eride.domain.model

interface BatteryCabinetMarked : Marked {
        val type: CabinetType
        val name: String
        val imageUrl: String?
        val businessHours: String
        val availableHolderNum: Int
        val distance: String
        val services: List<String>?
        val tags: List<CabinetTag>
}
