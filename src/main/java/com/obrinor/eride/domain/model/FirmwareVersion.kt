/*
 * Pairs the current and target version strings with their firmware image details.
 */
package com.obrinor.eride.domain.model

data class FirmwareVersion(
    val currentVersion: String,
    val targetVersion: String,
    val firmware: FirmwareInfo
)
