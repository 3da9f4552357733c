package com.obrinor.eride.domain.model

import java.io.Serializable

/**
 * An agreement or notice the backend keeps: its title and its content as HTML.
 */
data class CommonAgreementItem(
    val title: String,
    val contentHtmlCode: String
) : Serializable
