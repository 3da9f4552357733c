// Stand-in for the com.kelin okpermission library (not served by the registry): the headless
// fragment through which OkPermission asks for permissions and OkActivityResult gets results.
package com.kelin.okpermission

import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

internal class ResultFragment : Fragment() {

    private val activityCallbacks = SparseArray<(Int, Intent?) -> Unit>()
    private val permissionCallbacks = SparseArray<(Array<String>, IntArray) -> Unit>()
    private var nextCode = 1
    private val pending = mutableListOf<() -> Unit>()

    /** Runs [action] now if this fragment is added, else once it is created. */
    private fun whenAdded(action: () -> Unit) {
        if (isAdded) action() else pending += action
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pending.toList().also { pending.clear() }.forEach { it() }
    }

    private fun newCode(): Int = nextCode.also { nextCode = if (it >= 0xFFFF) 1 else it + 1 }

    @Suppress("DEPRECATION")
    fun startForResult(intent: Intent, options: Bundle?, callback: (Int, Intent?) -> Unit) = whenAdded {
        val code = newCode()
        activityCallbacks.put(code, callback)
        startActivityForResult(intent, code, options)
    }

    @Suppress("DEPRECATION")
    fun requestForResult(permissions: Array<String>, callback: (Array<String>, IntArray) -> Unit) = whenAdded {
        val code = newCode()
        permissionCallbacks.put(code, callback)
        requestPermissions(permissions, code)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val callback = activityCallbacks.get(requestCode)
        if (callback == null) {
            @Suppress("DEPRECATION")
            super.onActivityResult(requestCode, resultCode, data)
        } else {
            activityCallbacks.remove(requestCode)
            callback(resultCode, data)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val callback = permissionCallbacks.get(requestCode) ?: return
        permissionCallbacks.remove(requestCode)
        callback(permissions, grantResults)
    }

    companion object {
        private const val TAG = "com.kelin.okpermission.ResultFragment"

        fun of(activity: FragmentActivity): ResultFragment {
            val manager = activity.supportFragmentManager
            return manager.findFragmentByTag(TAG) as? ResultFragment
                ?: ResultFragment().also {
                    // Asked for while the manager runs its transactions (a page's onViewCreated): added later.
                    val add = manager.beginTransaction().add(it, TAG)
                    try { add.commitNowAllowingStateLoss() } catch (e: IllegalStateException) { add.commitAllowingStateLoss() }
                }
        }
    }
}
