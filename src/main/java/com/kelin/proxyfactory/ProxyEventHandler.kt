package com.kelin.proxyfactory

/**
 * The event handler an app may give to [ProxyFactory.init]; it has the members of [Toaster].
 */
interface ProxyEventHandler : Toaster
