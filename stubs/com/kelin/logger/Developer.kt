// Stand-in for the com.kelin logger library (not served by the registry): writes to android.util.Log.
package com.kelin.logger

/** A developer whose own log lines [Logger.developer] writes under [tag]. */
interface Developer {
    val devName: String
    val tag: String
}
