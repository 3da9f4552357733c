/*
 * Builds a new UmAuthListenerImpl on each call and gives it this provider for access to the
 * ManageAccountFragment.
 */
package com.obrinor.eride.ui.me

class UmAuthListenerProvider(val fragment: ManageAccountFragment) : () -> UmAuthListenerImpl {
    override fun invoke(): UmAuthListenerImpl {
        return UmAuthListenerImpl(this)
    }
}
