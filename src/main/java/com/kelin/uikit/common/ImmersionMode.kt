/*
 * Lists how a page handles the immersive status bar area, from no handling to automatic handling
 * with a Toolbar.
 */
package com.kelin.uikit.common

enum class ImmersionMode {
    /**
     * 不对界面做任何沉浸式的处理。
     */
    NONE,
    /**
     * 当前页面不需要使用Toolbar去做顶部导航栏。
     */
    NO_TOOLBAR,
    /**
     * 当前页面使用Toolbar去做顶部导航栏，但是沉浸式安全区域（即处理状态栏和toolbar部分的沉浸式）由用户自己处理。
     */
    HAVE_TOOLBAR,
    /**
     * 当前页面使用Toolbar去做顶部导航栏，并且处理沉浸式的安全区域。
     */
    TOOLBAR_AUTO
}
