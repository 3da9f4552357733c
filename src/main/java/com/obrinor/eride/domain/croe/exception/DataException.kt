/*
 * Unchecked exception carrying a numeric error code alongside its message.
 */
package com.obrinor.eride.domain.croe.exception

class DataException(val errCode: Int, msg: String) : RuntimeException(msg)
