/*
 * Adds an extension that turns a HomeTab into a Router via RouterFactory.create, passing the jump
 * lambda along.
 */
@file:JvmName("TabsKt")

package com.obrinor.eride.ui.main

import android.content.Context
import com.kelin.router.HomeTab
import com.kelin.router.Router
import com.kelin.router.RouterFactory
import com.kelin.router.create

fun HomeTab.toRouter(jumper: (Context) -> Unit): Router = RouterFactory.create(this, jumper)

@JvmName("routerOf")
fun toRouter(tab: HomeTab, jumper: (Context) -> Unit): Router = tab.toRouter(jumper)
