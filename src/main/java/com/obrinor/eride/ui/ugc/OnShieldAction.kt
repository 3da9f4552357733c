/*
 * Asks the fragment's shield proxy to shield the given publisher, sending the publisher's
 * nickname, the id and a true flag.
 */
package com.obrinor.eride.ui.ugc

import com.obrinor.eride.domain.argument.ShieldReq
import com.obrinor.eride.domain.model.PostPublisher

internal class OnShieldAction(private val fragment: BasePostDetailFragment<*, *>, private val publisher: PostPublisher) : () -> Unit {

    override fun invoke() {
        fragment.shieldProxy.request(ShieldReq(publisher.nickName, publisher.id, true))
    }
}
