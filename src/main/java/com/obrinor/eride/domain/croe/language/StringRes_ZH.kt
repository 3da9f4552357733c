/*
 * Chinese set that R chooses for language zh; it reuses every label of StringResDefault unchanged.
 */
package com.obrinor.eride.domain.croe.language

internal class StringRes_ZH : StringResDefault()
