// Stand-in for the com.kelin apkUpdater library (not served by the registry).
package com.kelin.apkUpdater.exception

/** A call made when its preconditions don't hold. */
class IllegalCallException(message: String) : RuntimeException(message)
