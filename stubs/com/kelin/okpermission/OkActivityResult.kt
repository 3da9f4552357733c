// Stand-in for the com.kelin okpermission library (not served by the registry).
package com.kelin.okpermission

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import java.io.Serializable

/**
 * Starts an activity for its result and hands the result to a callback, through a headless fragment
 * of the calling activity. The started page answers with [setResultData]: the data travels in the
 * result Intent and reaches the `(resultCode, data)` callbacks.
 */
object OkActivityResult {
    private const val KEY_RESULT_DATA = "com.kelin.okpermission.key_result_data"

    private fun launch(activity: Activity, intent: Intent, options: Bundle?, callback: (Int, Intent?) -> Unit) {
        ResultFragment.of(activity as FragmentActivity).startForResult(intent, options, callback)
    }

    /** Hands back the result code only. */
    fun startActivity(activity: Activity, intent: Intent, onResult: (resultCode: Int) -> Unit) =
        startActivity(activity, intent, null, onResult)

    fun startActivity(activity: Activity, intent: Intent, options: Bundle?, onResult: (resultCode: Int) -> Unit) =
        launch(activity, intent, options) { code, _ -> onResult(code) }

    /** Hands back the result code and the raw result Intent. */
    fun startActivity(activity: Activity, intent: Intent, onResult: (resultCode: Int, data: Intent?) -> Unit) =
        launch(activity, intent, null, onResult)

    /** Hands back the result code and the data the started page gave to [setResultData]. */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun <D> startActivity(activity: Activity, intent: Intent, options: Bundle?, onResult: (resultCode: Int, data: D) -> Unit) =
        launch(activity, intent, options) { code, data -> onResult(code, data?.extras?.get(KEY_RESULT_DATA) as D) }

    /**
     * Sets [data] as the activity's result. With [isOk] the result is RESULT_OK and the activity
     * finishes; otherwise it is RESULT_CANCELED and the activity stays, to hand the data back when
     * it closes.
     */
    fun setResultData(activity: Activity, data: Serializable? = null, isOk: Boolean = true) =
        finish(activity, Intent().putExtra(KEY_RESULT_DATA, data), isOk)

    fun setResultData(activity: Activity, data: Parcelable?, isOk: Boolean = true) =
        finish(activity, Intent().putExtra(KEY_RESULT_DATA, data), isOk)

    private fun finish(activity: Activity, result: Intent, isOk: Boolean) {
        activity.setResult(if (isOk) Activity.RESULT_OK else Activity.RESULT_CANCELED, result)
        if (isOk) activity.finish()
    }
}
