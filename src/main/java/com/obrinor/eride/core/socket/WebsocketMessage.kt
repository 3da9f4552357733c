/*
 * Envelope for socket traffic: a topic, a payload and a random UUID msgId. parse reads JSON into a
 * WebsocketMessage of the given payload class with Moshi. toString writes the JSON that
 * WebsocketClient.send transmits.
 */
package com.obrinor.eride.core.socket

import com.google.gson.Gson
import com.obrinor.eride.domain.croe.MoshiEnumAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import java.util.UUID
import org.json.JSONObject

/**
 * WebSocket: ws[s]协议下用于传输的实体类
 */
internal data class WebsocketMessage<out T>(
    val topic: Topic,
    val data: T,
    val msgId: String = UUID.randomUUID().toString(),
) {
    companion object {

        private val moshi: Moshi by lazy {
            Moshi.Builder()
                .add(MoshiEnumAdapter())
                .add(TopicMoshiAdapter())
                .add(KotlinJsonAdapterFactory())
                .build()
        }

        /**
         * Returns null when the JSON is the literal null; malformed JSON raises an IOException.
         */
        @Throws(IOException::class)
        fun <T: Any> parse(cls: Class<T>, json: String): WebsocketMessage<T>? {
            return moshi.adapter<WebsocketMessage<T>>(
                Types.newParameterizedType(
                    WebsocketMessage::class.java, cls
                )
            ).fromJson(json)
        }
    }

    override fun toString(): String {
        return JSONObject().apply {
            put("msgId", msgId)
            put("topic", topic.value)
            // Non-string payloads are Gson-encoded first, so the "data" field always holds a JSON
            // string value.
            put("data", if(data is String) data else Gson().toJson(data))
        }.toString()
    }
}
