/*
 * current always resolves to PAI, whose code is the literal it matches, so isTenant is true only
 * for PAI.
 */
package com.obrinor.eride.core

object TenantsManager {

    val current: Tenants
        get() {
            return Tenants.entries.firstOrNull { it.code == "MDAwMQ==" }!!
        }

    fun isTenant(tenant: Tenants) = current == tenant

}
