/*
 * Holds one shared token manager, created lazily under synchronization, which overrides tokenKey
 * for SecurePreferencesTokenManager.
 */
package com.obrinor.eride.domainimpl.token

class AppTokenManager private constructor(
        override val tokenKey: String = "com_zckj_paiapp_key_authorization"
) : SecurePreferencesTokenManager() {

    companion object {
        val instance: TokenManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AppTokenManager()
        }
    }
}
