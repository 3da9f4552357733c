/*
 * Sealed, serializable contract: every option reports its function category and whether it is
 * granted.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.typemodel.FunctionCategory
import java.io.Serializable

sealed interface OptionalFunction : Serializable {

    val category: FunctionCategory

    val granted: Boolean
}
