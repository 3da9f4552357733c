/*
 * Holds the content of a post being published and is serialized with Moshi, with the label and
 * topic lists marked by Expose as not serialized. It also compares two drafts by their content.
 * The comparison checks the text and all three lists, but it ignores postType.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.Expose
import com.obrinor.eride.domain.typemodel.PostType
import com.squareup.moshi.Json
import java.io.Serializable

data class PublishablePostDetail(
    @Json(name = "invitationDetail") var postDetail: String? = null,
    @Json(name = "imgsList") var imageList: List<TypedImage>? = null,

    @Expose(serialize = false, deserialize = false)
    val labelList: List<PostAttachable> = listOf(),
    @Json(name = "invitationType") val postType: PostType = PostType.NORMAL,
    @Expose(serialize = false, deserialize = false)
    var gambitList: List<PostAttachable>? = null
) : Serializable {

    fun theSame(other: PublishablePostDetail?): Boolean {
        return other != null &&
                postDetail == other.postDetail &&
                theSameAttachable(imageList, other.imageList) &&
                theSameAttachable(labelList, other.labelList) &&
                theSameAttachable(gambitList, other.gambitList)
    }

    /**
     * Two nulls match, and null never matches a list, not even an empty one. Otherwise the lists
     * match when their sizes are equal and this list contains every element of the other, so order
     * is ignored: [a, b] matches [b, a].
     */
    private fun theSameAttachable(thisAttach: List<*>?, otherAttach: List<*>?) =
        thisAttach?.run { otherAttach?.let { this.size == it.size && this.containsAll(it) } ?: false }
            ?: (otherAttach == null)

    val labelNameList get() = labelList.map { it.id }

    /**
     * Is null whenever gambitList is null.
     */
    val topicList get() = gambitList?.map { it.id }
}
