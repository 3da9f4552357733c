// Stand-in for the com.kelin logger library (not served by the registry): writes to android.util.Log.
package com.kelin.logger

/**
 * Gives a [Log] for a tag. [system] answers null unless [LogOption] turned debugging on, so callers
 * write `Logger.system(TAG)?.i(...)`; [developer] logs only for the developer named in [LogOption].
 */
object Logger {
    @JvmStatic
    @JvmOverloads
    fun system(tag: String? = null, showThread: Boolean = false): Log? =
        if (LogOption.isDebug) Log(tag ?: LogOption.developerName.ifEmpty { "Logger" }, showThread, true) else null

    @JvmStatic
    fun developer(developer: Developer, tag: String? = null, showThread: Boolean = false): Log =
        Log(if (tag == null) developer.tag else "${developer.tag}$tag", showThread,
            LogOption.isDebug && developer.devName.equals(LogOption.developerName, true))
}
