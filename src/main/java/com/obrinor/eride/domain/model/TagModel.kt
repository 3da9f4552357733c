/*
 * Selectable text item that also says whether a marker is shown.
 */
package com.obrinor.eride.domain.model

interface TagModel : Text, Selectable {
    val showMarker: Boolean
}
