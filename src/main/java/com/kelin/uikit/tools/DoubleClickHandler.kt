/*
 * The page framework's click debouncer is the app's DoubleClickHandler: one class serves both
 * names.
 */
package com.kelin.uikit.tools

typealias DoubleClickHandler = com.obrinor.eride.tools.DoubleClickHandler
