/*
 * Builds one analytics protobuf message around a shared builder. The constructor fills in the
 * timestamp, context and a random message id from the options, and the setters may overwrite these
 * later. Each serializer builds a new snapshot from the builder, so later changes show up in the
 * next call.
 */
package com.tiktok.analytics.messages

import com.google.protobuf.ByteString
import com.google.protobuf.util.Timestamps
import com.tiktok.analytics.Context
import com.tiktok.analytics.MessageProtos
import com.tiktok.analytics.Options
import java.util.Date
import java.util.UUID

open class Message(private val options: Options? = Options()) {
  val pb: MessageProtos.Message.Builder = MessageProtos.Message.newBuilder()

  fun setTimestamp(timestamp: Date?) {
    timestamp?.let {
      pb.timestamp = Timestamps.fromMillis(it.time)
    }
  }

  fun setContext(context: Context?) {
    context?.let { pb.context = context.build() }
  }

  init {
    // The options timestamp takes priority; without it, the current clock is used.
    val time = options?.timestamp?.time ?: System.currentTimeMillis()
    pb.timestamp = Timestamps.fromMillis(time)

    options?.context?.let { pb.context = it.build() }
    pb.messageId = UUID.randomUUID().toString()
  }

  fun toByteArray(): ByteArray {
    return pb.build().toByteArray()
  }

  fun toByteString(): ByteString {
    return pb.build().toByteString()
  }

  final override fun toString(): String {
    return pb.toString()
  }
}
