/*
 * Configures the select-search page for attaching a topic to a post, with both paging and search
 * input turned off.
 */
package com.obrinor.eride.decoupler

import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.decoupler.base.SelectSearchPageDeCoupler
import com.obrinor.eride.domain.model.PostAttachable
import com.obrinor.eride.domain.typemodel.PostType
import com.obrinor.eride.util.getString
import io.reactivex.Observable

/**
 * 话题搜索逻辑处理类。
 */
class GambitSearchDeCoupler(private val postType: PostType) : SelectSearchPageDeCoupler<PostAttachable> {

    override val pageTitle: CharSequence
        get() = getString(R.string.attach_gambit)

    override val searchHint: String
        get() = getString(R.string.search_topics)

    /**
     * The list depends only on postType. The search text, page and size do not reach the request,
     * in line with enableSearch and isEnablePage being false.
     */
    override fun getApiObservable(id: String, page: Int, size: Int): Observable<List<PostAttachable>> {
        return API.LOGIC.searchGambitByPostType(postType)
    }

    override val isEnablePage: Boolean
        get() = false

    override val enableSearch: Boolean
        get() = false
}
