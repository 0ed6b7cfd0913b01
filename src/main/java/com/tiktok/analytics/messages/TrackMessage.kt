/*
 * Builds a track event message. The constructor adds a Track part, holding the event and
 * properties, to the inherited builder. The chainable setters change properties, context or
 * timestamp in place and return the same object; a null argument leaves the earlier value.
 */
package com.tiktok.analytics.messages

import com.google.protobuf.util.Timestamps
import com.tiktok.analytics.Constants.Event
import com.tiktok.analytics.Context
import com.tiktok.analytics.Options
import com.tiktok.analytics.Properties
import com.tiktok.analytics.TrackProtos
import java.util.Date

data class TrackMessage(val event: Event,
                        var properties: Properties = Properties(),
                        val options: Options = Options()) : Message(options) {

  init {
    pb.setTrack(TrackProtos.Track.newBuilder().setEvent(event).setProperties(properties.build()))
  }

  fun properties(properties: Properties): TrackMessage {
    // The new track is built from the current one so the event is kept. Updating the field as well
    // keeps it in step with the builder, and the data class equality uses that field.
    pb.setTrack(pb.track.toBuilder().setProperties(properties.build()))
    this.properties = properties
    return this
  }

  fun context(context: Context?): TrackMessage {
    context?.let { pb.context = context.build() }
    return this
  }

  fun timestamp(timestamp: Date?): TrackMessage {
    timestamp?.let {
      pb.timestamp = Timestamps.fromMillis(timestamp.time)
    }
    return this
  }

  companion object {
    @JvmStatic
    fun builder(event: Event): TrackMessage {
      return TrackMessage(event)
    }
  }
}
