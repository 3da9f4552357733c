/*
 * Defines dialing-code regions for phone sign-in, each with a code, a number-matching regex and a
 * localized name. The CN flavor only offers mainland China. Other flavors offer a replaceable list
 * that starts with four regions, and lookups by code fall back to mainland China.
 */
package com.obrinor.eride.core

import com.obrinor.eride.R
import com.obrinor.eride.domain.croe.FlavorCore
import com.obrinor.eride.domain.typemodel.District
import com.obrinor.eride.util.getString

data class AuthDistrict(
    override val code: String,
    override val pattern: String,
    override val name: String
) : District {
    companion object {
        val china: AuthDistrict by lazy {
            AuthDistrict("+86", "^(1)\\d{10}$", getString(R.string.district_cn))
        }

        private var availableDistricts: List<District> = listOf(
            china,
            AuthDistrict("+852", "^([5|6|9])\\d{7}$", getString(R.string.district_hk)),
            AuthDistrict("+853", "^6\\d{6}$", getString(R.string.district_mo)),
            AuthDistrict("+886", "^09\\d{8}$", getString(R.string.district_tw))
        )

        private val default: AuthDistrict
            get() = china

        val defAvailable: List<District>
            get() {
                return when {
                    FlavorCore.isCN() -> { listOf(china) }
                    else -> availableDistricts
                }
            }

        /**
         * An empty list is ignored, so the available list never becomes empty.
         */
        fun updateAvailable(districts: List<District>) {
            if (districts.isNotEmpty()) {
                availableDistricts = districts
            }
        }

        /**
         * Example: in the CN flavor the list holds only China, so "+852" finds nothing and China
         * is returned.
         */
        fun getByCodeOrDefault(code: String): District {
            return defAvailable.firstOrNull { it.code == code } ?: default
        }
    }
}
