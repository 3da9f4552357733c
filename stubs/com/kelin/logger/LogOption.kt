// Stand-in for the com.kelin logger library (not served by the registry): writes to android.util.Log.
package com.kelin.logger

/** Switches logging on for debug builds and names the developer whose [Logger.developer] logs are kept. */
object LogOption {
    var developerName: String = ""
        private set
    var isDebug: Boolean = false
        private set

    @JvmStatic
    fun init(developerName: String, isDebug: Boolean) {
        this.developerName = developerName
        this.isDebug = isDebug
    }
}
