/*
 * Adds display options to paged search. Search is on unless overridden, typeface and page title
 * default to null, and isEnablePage has no default.
 */
package com.obrinor.eride.decoupler.base

import android.graphics.Typeface
import com.obrinor.eride.domain.model.Text

interface SelectSearchPageDeCoupler<DATA : Text> : SearchPageDeCoupler<DATA> {
    val enableSearch: Boolean
        get() = true
    val typeFace: Typeface?
        get() = null
    val isEnablePage: Boolean
    val pageTitle: CharSequence?
        get() = null

}
