/*
 * Event carrying an action name and an optional argument, null by default.
 */
package com.obrinor.eride.event

class JSEvent(val action: String, val arg: String? = null)
