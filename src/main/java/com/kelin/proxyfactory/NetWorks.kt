/*
 * Reads whether the device has a connected active network and reports changes to a listener for
 * the life of a LifecycleOwner. Both go through a ConnectivityManager fetched from the context
 * that ProxyFactory.init stores, so init must run first.
 */
package com.kelin.proxyfactory

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The device's network state.
 */
object NetWorks {

    /**
     * Fetched anew on every read instead of being kept in a field.
     */
    private val connectivity: ConnectivityManager
        get() = ProxyFactory.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Suppress("DEPRECATION")
    val isNetworkAvailable: Boolean
        get() = connectivity.activeNetworkInfo?.isConnected == true

    /**
     * Tells [listener], on the main thread, each time the network comes or goes, until [owner] is
     * destroyed.
     */
    fun registerNetworkStateChangedListener(owner: LifecycleOwner, listener: (isAvailable: Boolean) -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        val callback = object : ConnectivityManager.NetworkCallback() {
            // Starts from the state at registration, so the listener hears only real changes and
            // is not called once at start.
            private var available = isNetworkAvailable

            override fun onAvailable(network: Network) = onChanged()

            override fun onLost(network: Network) = onChanged()

            private fun onChanged() {
                // Network callbacks arrive off the main thread; posting to the main looper runs
                // the check and the listener there, one at a time.
                handler.post {
                    // Re-reads the active network instead of trusting the event. For example, if
                    // Wi-Fi is lost while mobile data stays up, now is still true and no call is
                    // made.
                    val now = isNetworkAvailable
                    if (now != available) {
                        available = now
                        listener(now)
                    }
                }
            }
        }
        connectivity.registerNetworkCallback(NetworkRequest.Builder().build(), callback)
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Unregisters the network callback when the owner is destroyed.
                if (event == Lifecycle.Event.ON_DESTROY) connectivity.unregisterNetworkCallback(callback)
            }
        })
    }
}
