// Stand-in for the com.kelin okpermission library (not served by the registry): the headless
// fragment through which OkPermission asks for permissions and OkActivityResult gets results.
package com.kelin.okpermission

import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

internal class ResultFragment : Fragment() {

    private val activityCallbacks = SparseArray<(Int, Intent?) -> Unit>()
    private val permissionCallbacks = SparseArray<(Array<String>, IntArray) -> Unit>()
    private var nextCode = 1

    private val pending = mutableListOf<() -> Unit>()

    private fun newCode(): Int = nextCode.also { nextCode = if (it >= 0xFFFF) 1 else it + 1 }

    /** Runs [action] now, or once the fragment is added when its adding had to wait for the running transaction. */
    private fun whenAdded(action: () -> Unit) = if (isAdded) action() else pending.add(action).let { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pending.toList().also { pending.clear() }.forEach { it() }
    }

    @Suppress("DEPRECATION")
    fun startForResult(intent: Intent, options: Bundle?, callback: (Int, Intent?) -> Unit) {
        val code = newCode()
        activityCallbacks.put(code, callback)
        whenAdded { startActivityForResult(intent, code, options) }
    }

    @Suppress("DEPRECATION")
    fun requestForResult(permissions: Array<String>, callback: (Array<String>, IntArray) -> Unit) {
        val code = newCode()
        permissionCallbacks.put(code, callback)
        whenAdded { requestPermissions(permissions, code) }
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

        /** Hosted by [manager]: a page asking from its own start uses its child manager, as the activity's is busy then. */
        fun of(activity: FragmentActivity, manager: FragmentManager = activity.supportFragmentManager): ResultFragment {
            return manager.findFragmentByTag(TAG) as? ResultFragment
                ?: ResultFragment().also {
                    val adding = manager.beginTransaction().add(it, TAG)
                    // Asked for while the manager runs a transaction (a page starting up): added right after it.
                    try { adding.commitNowAllowingStateLoss() } catch (e: IllegalStateException) { adding.commitAllowingStateLoss() }
                }
        }
    }
}
