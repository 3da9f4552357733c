// Stand-in for the com.kelin okpermission library (not served by the registry).
package com.kelin.okpermission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Checks and asks for permissions. Default permissions are asked for again after a rationale
 * dialog, and when refused for good the missing-permission dialog may send the user to the app's
 * settings; weak permissions are asked for once. Two switches of the system are handled as
 * permissions too: [GPS] (the location service, turned on in the location settings) and the
 * notification switch ([addNotificationPermission]). The result is `(allGranted, refused)`.
 */
class OkPermission private constructor(private val context: Context, private val fragment: Fragment?) {

    /** Carries the user's answer of a dialog back into the running request. */
    fun interface Renewable {
        fun continueWorking(isContinue: Boolean)
    }

    object permission_group {
        @JvmField
        val EXTERNAL_STORAGE = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        @JvmField
        val ACCESS_LOCATION = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        @JvmField
        val CAMERA_FOR_PICTURE = arrayOf(Manifest.permission.CAMERA) + EXTERNAL_STORAGE
        @JvmField
        val CAMERA_FOR_VIDEO = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO) + EXTERNAL_STORAGE
    }

    private val defaults = LinkedHashSet<String>()
    private val weaks = LinkedHashSet<String>()
    private var applicationDialog: ((Array<String>, Renewable) -> Unit)? = null
    private var missingDialog: ((Renewable) -> Unit)? = null

    fun addDefaultPermissions(vararg permissions: String): OkPermission = apply { defaults.addAll(permissions) }

    fun addWeakPermissions(vararg permissions: String): OkPermission = apply { weaks.addAll(permissions) }

    fun addNotificationPermission(): OkPermission = addDefaultPermissions(NOTIFICATION)

    /** Shown before asking again for permissions the user refused once. */
    fun setPermissionApplicationDialog(dialog: (permissions: Array<String>, renewable: Renewable) -> Unit): OkPermission =
        apply { applicationDialog = dialog }

    /** Shown when permissions are refused for good; going on opens the app's settings page. */
    fun interceptMissingPermissionDialog(dialog: (renewable: Renewable) -> Unit): OkPermission = apply { missingDialog = dialog }

    /** The permissions not granted yet. */
    fun check(): Array<String> = (defaults + weaks).filterNot { isGranted(it) }.toTypedArray()

    val isGranted: Boolean
        get() = check().isEmpty()

    fun checkAndApply(listener: (granted: Boolean, permissions: Array<String>) -> Unit) {
        val missing = check()
        if (missing.isEmpty()) return listener(true, missing)
        val activity = activity() ?: return listener(false, missing)
        val host = ResultFragment.of(activity, fragment?.childFragmentManager ?: activity.supportFragmentManager)
        val switches = missing.filter { it == GPS || it == NOTIFICATION }
        applySwitches(host, switches) {
            val runtime = missing.filterNot { it in switches }.toTypedArray()
            if (runtime.isEmpty()) finish(listener) else applyRuntime(activity, host, runtime, true, listener)
        }
    }

    private fun applySwitches(host: ResultFragment, switches: List<String>, then: () -> Unit) {
        val switch = switches.firstOrNull() ?: return then()
        host.startForResult(settingsIntent(switch), null) { _, _ -> applySwitches(host, switches.drop(1), then) }
    }

    private fun applyRuntime(
        activity: FragmentActivity, host: ResultFragment, permissions: Array<String>, first: Boolean,
        listener: (Boolean, Array<String>) -> Unit
    ) {
        val explain = permissions.filter { it in defaults && ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
        val dialog = applicationDialog
        if (first && explain.isNotEmpty() && dialog != null) {
            dialog(explain.toTypedArray()) { go -> if (go) request(activity, host, permissions, listener) else finish(listener) }
        } else {
            request(activity, host, permissions, listener)
        }
    }

    private fun request(activity: FragmentActivity, host: ResultFragment, permissions: Array<String>, listener: (Boolean, Array<String>) -> Unit) {
        host.requestForResult(permissions) { _, _ ->
            val refused = permissions.filter { it in defaults && !isGranted(it) }
            val again = applicationDialog
            val settings = missingDialog
            when {
                refused.isEmpty() -> finish(listener)
                refused.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) } && again != null ->
                    again(refused.toTypedArray()) { go ->
                        if (go) request(activity, host, refused.toTypedArray(), listener) else finish(listener)
                    }
                settings != null -> settings { go ->
                    if (go) host.startForResult(appDetails(context), null) { _, _ -> finish(listener) } else finish(listener)
                }
                else -> finish(listener)
            }
        }
    }

    private fun finish(listener: (Boolean, Array<String>) -> Unit) {
        val missing = check()
        listener(missing.isEmpty(), missing)
    }

    private fun isGranted(permission: String): Boolean = when (permission) {
        GPS -> (context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)?.let {
            it.isProviderEnabled(LocationManager.GPS_PROVIDER) || it.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } ?: false
        NOTIFICATION -> NotificationManagerCompat.from(context).areNotificationsEnabled()
        else -> ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    private fun activity(): FragmentActivity? {
        fragment?.activity?.let { return it }
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is FragmentActivity) return c
            c = c.baseContext
        }
        return null
    }

    private fun settingsIntent(switch: String): Intent =
        if (switch == GPS) Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS) else notificationSettingsIntent(context, null)

    companion object {
        /** The location service switch, checked and asked for like a permission. */
        const val GPS = "kelin.permission.GPS"
        private const val NOTIFICATION = "kelin.permission.NOTIFICATION"

        @JvmStatic
        fun with(context: Context): OkPermission = OkPermission(context, null)

        @JvmStatic
        fun with(fragment: Fragment): OkPermission = OkPermission(fragment.requireContext(), fragment)

        /** Opens the notification settings of the app, or of its [channelId] where the channel exists. */
        @JvmStatic
        fun gotoNotificationPermissionPage(activity: Activity, channelId: String?) {
            activity.startActivity(notificationSettingsIntent(activity, channelId))
        }

        private fun notificationSettingsIntent(context: Context, channelId: String?): Intent {
            val channel = channelId?.takeIf {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && NotificationManagerCompat.from(context).getNotificationChannel(it) != null
            }
            return when {
                channel != null -> Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS).putExtra(Settings.EXTRA_CHANNEL_ID, channel)
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                else -> appDetails(context)
            }.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        }

        private fun appDetails(context: Context) =
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
    }
}
