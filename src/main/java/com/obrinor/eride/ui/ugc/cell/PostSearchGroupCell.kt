/*
 * Reuses PostSearchResultCell's binding and click navigation with a group layout, which must
 * contain the same view ids.
 */
package com.obrinor.eride.ui.ugc.cell

import com.obrinor.eride.R
import com.obrinor.eride.domain.model.IPostItem

open class PostSearchGroupCell(item: IPostItem, keywords: String): PostSearchResultCell(item, keywords) {
    override val itemLayoutRes: Int
        get() = R.layout.cell_post_list_search_result_group
}
