package com.obrinor.eride.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * The scope that dialogs launch their follow-up work in, on the main thread (StyleHelper's
 * password-key dialog confirms the new key here).
 */
internal object UiScope : CoroutineScope by MainScope()
