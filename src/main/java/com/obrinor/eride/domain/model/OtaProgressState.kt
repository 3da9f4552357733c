/*
 * Wraps a nullable OTA status, and a null status becomes OtaState.Nothing.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.isIn
import java.io.Serializable

data class OtaProgressState(
    private val upgradeStatus: OtaState?,
    val failedReason: String? = null,
) : Serializable {

    val state: OtaState = upgradeStatus ?: OtaState.Nothing
    /**
     * hasUpgrading is derived from state against Verifying, Downloading, DownloadSuccess,
     * Upgrading and Rebooting.
     */
    val hasUpgrading: Boolean = state isIn arrayOf(
        OtaState.Verifying,
        OtaState.Downloading,
        OtaState.DownloadSuccess,
        OtaState.Upgrading,
        OtaState.Rebooting
    )
}
