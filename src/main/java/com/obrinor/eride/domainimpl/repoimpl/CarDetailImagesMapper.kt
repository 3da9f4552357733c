/*
 * Unwraps the car detail images from an HTTP result, yielding null rather than throwing when data
 * is missing.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.CarDetailImages

import io.reactivex.functions.Function

object CarDetailImagesMapper : Function<HttpResult<CarDetailImages>, CarDetailImages?> {
    override fun apply(it: HttpResult<CarDetailImages>): CarDetailImages? {
        return it.data
    }
}
