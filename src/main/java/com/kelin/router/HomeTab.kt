package com.kelin.router

/**
 * A tab of the app's home page, the page a [Router] lands on.
 */
interface HomeTab {
    val id: Int
}
