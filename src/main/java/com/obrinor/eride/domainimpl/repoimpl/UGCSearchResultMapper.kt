package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.apidata.UGCSearchGroupBean
import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.UGCSearchResult
import com.obrinor.eride.domain.model.UGCSearchResultGroup
import com.obrinor.eride.domainimpl.mapToPostItem
import io.reactivex.functions.Function

/**
 * Sorts the search groups by their post type: 0 the circle's posts, 1 the news, 2 the pictures
 * (the image of each post that has one). A type that did not come back stays null.
 */
internal object UGCSearchResultMapper : Function<HttpResult<List<UGCSearchGroupBean>>, UGCSearchResult> {
    override fun apply(r: HttpResult<List<UGCSearchGroupBean>>): UGCSearchResult {
        val groups = r.data.orEmpty()
        fun <D> group(type: Int, results: (UGCSearchGroupBean) -> List<D>) = groups.firstOrNull { it.invitationType == type }
            ?.let { UGCSearchResultGroup(it.invitationType, it.invitationTypeName, it.totalSize, results(it)) }
        return UGCSearchResult(
            group(0) { g -> g.ugcInvitationQueryList.map { it.mapToPostItem() } },
            group(1) { g -> g.ugcInvitationQueryList.map { it.mapToPostItem() } },
            group(2) { g -> g.ugcInvitationQueryList.mapNotNull { it.imgUrl } }
        )
    }
}
