/*
 * Checks that TrackMessage carries its event, properties, options, context and timestamp into the
 * MessageProtos message and its serialized forms.
 */
package com.tiktok.analytics.messages

import com.google.protobuf.util.Timestamps
import com.tiktok.analytics.Constants.Event
import com.tiktok.analytics.Context
import com.tiktok.analytics.MessageProtos
import com.tiktok.analytics.Options
import com.tiktok.analytics.Properties
import com.tiktok.analytics.TrackProtos
import java.util.Date
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class TrackMessageTest {
  @Test
  fun `options and properties are carried into the message and its bytes`() {
    val options = Options().context(Context().appName("shop")).timestamp(Date(1_000))
    // The chained properties call replaces the constructor's Properties outright rather than
    // merging with them.
    val message = TrackMessage(Event.ADD_TO_CART, Properties().currency("EUR"), options)
      .properties(Properties().quantity(3))

    val pb = MessageProtos.Message.parseFrom(message.toByteArray())
    assertEquals(Event.ADD_TO_CART, pb.track.event)
    assertEquals(3, pb.track.properties.quantity)
    // So currency is back at the proto3 empty default.
    assertEquals("", pb.track.properties.currency)
    assertEquals("shop", pb.context.app.name)
    assertEquals(1_000, Timestamps.toMillis(pb.timestamp))
    // The byte array and ByteString encodings decode to the same message.
    assertEquals(pb, MessageProtos.Message.parseFrom(message.toByteString()))
  }

  @Test
  fun `the builder and setters override context and timestamp`() {
    val message = TrackMessage.builder(Event.SHARE).context(Context().locale("de-DE")).timestamp(Date(2_000))
    assertEquals("de-DE", message.pb.context.locale)
    assertEquals(2_000, Timestamps.toMillis(message.pb.timestamp))

    message.setContext(Context().locale("it-IT"))
    message.setTimestamp(Date(3_000))
    // A null timestamp leaves the previous one in place.
    message.setTimestamp(null)

    assertEquals("it-IT", message.pb.context.locale)
    assertEquals(3_000, Timestamps.toMillis(message.pb.timestamp))
    // toString gives the same text as the protobuf message.
    assertEquals(message.pb.toString(), message.toString())
  }

  @Test
  fun `the event field is typed by the Constants enum`() {
    val field = TrackProtos.Track.getDescriptor().findFieldByName("event")
    // Constants.Event is the very enum the Track event field uses, so its values pass straight
    // into the protobuf; CONTACT is pinned at number 7002.
    assertEquals(Event.getDescriptor(), field.enumType)
    assertEquals(Event.CONTACT.valueDescriptor, field.enumType.findValueByNumber(7002))
  }
}
