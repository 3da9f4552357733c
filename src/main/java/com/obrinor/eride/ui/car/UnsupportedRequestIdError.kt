/*
 * Builds a new IllegalArgumentException on each call; AgreementLoader uses it for unknown id
 * types.
 */
package com.obrinor.eride.ui.car

import java.util.concurrent.Callable

internal object UnsupportedRequestIdError : Callable<Throwable> {
    override fun call(): Throwable = IllegalArgumentException("The request id not support!")
}
