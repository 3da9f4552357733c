/*
 * Configures the label search used on the post-editing page. Titles and hints come from string
 * resources, the page uses the icon font, and results are fetched page by page.
 */
package com.obrinor.eride.decoupler

import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.decoupler.base.SelectSearchPageDeCoupler
import com.obrinor.eride.domain.model.PostAttachable
import com.obrinor.eride.util.getString
import io.reactivex.Observable

/**
 * 用于帖子编辑界面的标签搜索
 */
class LabelSearchDeCoupler : SelectSearchPageDeCoupler<PostAttachable> {
    override val typeFace
        get() = AppModule.FontFace.iconFont

    override val pageTitle: CharSequence
        get() = getString(R.string.attach_label)

    override val searchHint: String
        get() = getString(R.string.search_labels)

    /**
     * Unlike the topic and store searches, page and size are forwarded here, since isEnablePage is
     * true.
     */
    override fun getApiObservable(id: String, page: Int, size: Int): Observable<List<PostAttachable>> {
        return API.LOGIC.searchLabelsForPublishPost(id, page, size)
    }

    override val isEnablePage: Boolean
        get() = true

    override val enableSearch: Boolean
        get() = false
}
