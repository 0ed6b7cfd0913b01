/*
 * Collects event properties in one protobuf builder and turns them into a message with build. The
 * named setters write typed fields directly, while set packs free key/value pairs into the extra
 * map as wrapped values inside Any. Each setter returns the same instance so calls chain, and
 * setters called after build still change the shared builder.
 */
package com.tiktok.analytics

import com.google.protobuf.Any
import com.google.protobuf.BoolValue
import com.google.protobuf.ByteString
import com.google.protobuf.BytesValue
import com.google.protobuf.DoubleValue
import com.google.protobuf.FloatValue
import com.google.protobuf.Int32Value
import com.google.protobuf.Int64Value
import com.google.protobuf.StringValue

class Properties{
    private val pb = TrackProtos.Properties.newBuilder()

    fun build(): TrackProtos.Properties {
        return pb.build()
    }

    operator fun set(key: String, value: kotlin.Any): Properties {
        // Each supported Kotlin type maps to its protobuf wrapper; a ByteArray is copied into a
        // ByteString, and any other type, such as a List, yields null.
        val v = when(value) {
            is String -> StringValue.of(value)
            is Int -> Int32Value.of(value)
            is Long -> Int64Value.of(value)
            is Float ->  FloatValue.of(value)
            is Double -> DoubleValue.of(value)
            is Boolean -> BoolValue.of(value)
            is ByteArray ->  BytesValue.of(ByteString.copyFrom(value))
            else -> {
                null
            }
        }
        // A null result means the key is silently skipped rather than raising an error.
        v?.also { pb.putExtra(key, Any.pack(it)) }

        return this
    }

    fun revenue(revenue: Double): Properties {
        // Revenue is stored in the message field named value.
        this.pb.value = revenue
        return this
    }

    fun currency(currency: String): Properties {
        this.pb.currency = currency
        return this
    }

    fun contentId(contentId: String): Properties {
        this.pb.contentId = contentId
        return this
    }

    fun contentType(contentType: String): Properties {
        this.pb.contentType = contentType
        return this
    }

    fun description(description: String): Properties {
        this.pb.description = description
        return this
    }

    fun quantity(quantity: Int): Properties {
        this.pb.quantity = quantity
        return this
    }
}
