package com.kelin.proxyfactory

/**
 * Why a page loads its data.
 */
enum class LoadAction {
    LOAD, RETRY, REFRESH, LOAD_MORE
}
