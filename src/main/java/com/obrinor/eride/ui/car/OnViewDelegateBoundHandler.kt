/*
 * A true result starts a check for the "kelin.permission.GPS" default permissions, which continues
 * in PermissionCheckCallback; false finishes the fragment's activity.
 */
package com.obrinor.eride.ui.car

import com.kelin.okpermission.OkPermission

internal class OnViewDelegateBoundHandler(val fragment: AddBLEKeysFragment)
    : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        if (result) {
            OkPermission.with(fragment)
                    .addDefaultPermissions("kelin.permission.GPS")
                    .checkAndApply(PermissionCheckCallback(this))
        } else {
            fragment.finishActivity()
        }
    }
}
