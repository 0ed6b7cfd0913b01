/*
 * Drives Analytics end to end against a MockWebServer: each test builds a client aimed at the
 * server, enqueues or pushes track messages, and decodes the protobuf batches it posts, with
 * nextBatch checking every request it takes.
 */
package com.tiktok.analytics

import com.tiktok.analytics.Constants.Event
import com.tiktok.analytics.messages.TrackMessage
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import okhttp3.Credentials
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.QueueDispatcher
import okhttp3.mockwebserver.RecordedRequest
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class AnalyticsTest {
  /**
   * Three default 200 responses are enough for the tests that keep the queue dispatcher; tests
   * needing other answers replace the dispatcher.
   */
  private val server = MockWebServer().apply { repeat(3) { enqueue(MockResponse()) } }
  /**
   * The base URL is passed without its trailing slash, and nextBatch expects the posts at
   * /api/_pb/batch below it.
   */
  private val endpoint = server.url("/").toString().removeSuffix("/")

  @AfterEach
  fun stop() = server.shutdown()

  private fun nextBatch(): MessageProtos.Batch {
    val request = server.takeRequest(5, TimeUnit.SECONDS)!!
    assertEquals("/api/_pb/batch", request.path)
    assertEquals("application/protobuf", request.getHeader("Content-Type"))
    // The Basic credentials carry the write key as the user name, with an empty password.
    assertEquals(Credentials.basic("key", ""), request.getHeader("Authorization"))
    return MessageProtos.Batch.parseFrom(request.body.readByteArray())
  }

  @Test
  fun `enqueued messages go out together on the tick with the default context`() {
    val analytics = Analytics.builder("key").context(Context().appName("shop")).endpoint(endpoint).build()
    analytics.enqueue(TrackMessage(Event.SEARCH))
    analytics.enqueue(TrackMessage.builder(Event.PURCHASE))

    val batch = nextBatch()
    assertEquals(setOf(Event.SEARCH, Event.PURCHASE), batch.batchList.map { it.track.event }.toSet())
    assertEquals("shop", batch.context.app.name)
    // Every message carries the batch's sentAt, and the two message ids plus the batch id make
    // three distinct values.
    assertEquals(listOf(batch.sentAt, batch.sentAt), batch.batchList.map { it.sentAt })
    assertEquals(3, (batch.batchList.map { it.messageId } + batch.messageId).toSet().size)
  }

  @Test
  fun `a full batch is sent before the tick`() {
    val analytics = Analytics.builder("key").endpoint(endpoint).build()
    // With 201 messages, the first 200 fill a batch that goes out without waiting for the tick,
    // and the last one follows alone.
    repeat(201) { analytics.enqueue(TrackMessage(Event.LOGIN)) }

    assertEquals(200, nextBatch().batchCount)
    assertEquals(1, nextBatch().batchCount)
  }

  @Test
  fun `a batch the server refuses is sent again on the next tick`() {
    server.dispatcher = QueueDispatcher().apply { enqueueResponse(MockResponse().setResponseCode(500)); enqueueResponse(MockResponse()) }
    val analytics = Analytics.builder("key").endpoint(endpoint).build()
    analytics.enqueue(TrackMessage(Event.SEARCH))

    val refused = nextBatch().getBatch(0).messageId
    // The retry carries the same message, not a rebuilt one with a new id.
    assertEquals(refused, nextBatch().getBatch(0).messageId)
  }

  @Test
  fun `messages pushed while another thread flushes are each sent once`() {
    server.dispatcher = object : Dispatcher() { override fun dispatch(request: RecordedRequest) = MockResponse() }
    val analytics = Analytics.builder("key").endpoint(endpoint).build()
    val message = TrackMessage(Event.LOGIN).pb.build()
    // push bypasses enqueue, so the producer thread races flush on the calling thread; the flush
    // after the loop takes whatever the last pushes left.
    val pusher = thread { repeat(20_000) { analytics.push(message) } }
    while (pusher.isAlive) analytics.flush()
    analytics.flush()

    // Reads requests until a second passes without one, counting posts from the client's own ticks
    // too; 20,000 in total means none was lost or sent twice.
    assertEquals(20_000, generateSequence { server.takeRequest(1, TimeUnit.SECONDS) }.sumOf { MessageProtos.Batch.parseFrom(it.body.readByteArray()).batchCount })
  }

  @Test
  fun `a null write key is refused`() {
    val e = assertThrows<IllegalArgumentException> { Analytics.builder(null) }
    assertEquals("writeKey can't be null", e.message)
  }

  @Test
  fun `the shutdown hook sends what is pending`() {
    val java = File(System.getProperty("java.home"), "bin/java").path
    // A child JVM on the same classpath runs ExitingCaller, whose main returns before any tick
    // could fire.
    val process = ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), ExitingCaller::class.java.name, endpoint)
      .inheritIO().start()
    assertEquals(0, process.waitFor())

    // The CONTACT message still arrives, so it was sent as the process exited.
    assertEquals(Event.CONTACT, nextBatch().getBatch(0).track.event)
  }
}

/** A caller that enqueues one message and returns from main well before the first tick. */
object ExitingCaller {
  @JvmStatic
  fun main(args: Array<String>) {
    Analytics.builder("key").endpoint(args[0]).build().enqueue(TrackMessage(Event.CONTACT))
    Thread.sleep(200)
  }
}
