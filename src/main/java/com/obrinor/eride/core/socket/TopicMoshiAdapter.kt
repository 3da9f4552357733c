/*
 * Lets Moshi write a Topic as its string value and read one back by matching that string against
 * the topic objects.
 */
package com.obrinor.eride.core.socket

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class TopicMoshiAdapter {

    @ToJson
    fun displayTopicToJson(topic: Topic): String = topic.value

    @FromJson
    fun displayTopicFromJson(topic: String): Topic {
        return Topic::class.sealedSubclasses.find { it.objectInstance?.value == topic }?.objectInstance!!
    }
}
