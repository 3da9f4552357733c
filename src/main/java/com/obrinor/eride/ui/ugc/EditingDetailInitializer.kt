/*
 * Factory that returns a new, default-constructed PublishablePostDetail on each invocation.
 */
package com.obrinor.eride.ui.ugc

import com.obrinor.eride.domain.model.PublishablePostDetail

object EditingDetailInitializer : () -> PublishablePostDetail {

    override fun invoke(): PublishablePostDetail = PublishablePostDetail()

}
