/*
 * Buffers analytics messages and posts them as protobuf batches over HTTP. Callers get an instance
 * from builder(), and building it starts a coroutine loop on the IO dispatcher and registers a JVM
 * shutdown hook. enqueue() stamps each message and hands it to a rendezvous channel that loop()
 * reads while also selecting on a one-second ticker. push() and flush() share the pending list
 * under the instance lock, and send() puts a failed batch back at its head so a later flush
 * retries it.
 */
package com.tiktok.analytics

import com.google.protobuf.util.Timestamps
import com.tiktok.analytics.messages.Message
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.selects.select
import okhttp3.ConnectionPool
import okhttp3.Credentials
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Only Builder.build() calls this constructor, and it passes null for defaultContext unless
 * context() was called, so the Context() default is never used.
 */
class Analytics private constructor(
  private val writeKey: String,
  private val defaultContext: Context? = Context(),
  private val endpoint: String? = null,
) {
  private val defaultEndpoint = "https://analytics.tiktok.com"
  private val http = OkHttpClient.Builder()
    .connectTimeout(15, TimeUnit.SECONDS)
    .readTimeout(15, TimeUnit.SECONDS)
    .writeTimeout(15, TimeUnit.SECONDS)
    // create a large connection pool
    .connectionPool(ConnectionPool(100, 10, TimeUnit.SECONDS))
    .build()

  /**
   * push() flushes once pending holds this many messages.
   */
  private val maxBatchSize = 200
  /**
   * Ticker period in milliseconds used by loop().
   */
  private val interval = 1_000

  private val completableJob = Job()
  private val coroutineScope = CoroutineScope(Dispatchers.IO + completableJob)
  /**
   * Created with no buffer, so each send() from enqueue() suspends until loop() receives the
   * message.
   */
  private val messages = Channel<MessageProtos.Message>()
  /**
   * Guarded by the instance lock through the synchronized push() and flush(); send() writes to it
   * on failure while one of them holds that lock.
   */
  private val pending = ArrayList<MessageProtos.Message>()

  companion object {
    @JvmStatic
    fun builder(writeKey: String?): Builder {
      // Java callers can pass null despite the Kotlin type, so a null key is rejected here.
      require(writeKey != null) {
        "writeKey can't be null"
      }

      return Builder(writeKey)
    }
  }

  data class Builder(
    private val writeKey: String,
    private var defaultContext: Context? = null,
    private var endpoint: String? = null,
  ) {
    fun context(context: Context?) = apply { defaultContext = context }

    fun endpoint(endpoint: String?) = apply { this.endpoint = endpoint }

    fun build() = Analytics(writeKey, defaultContext, endpoint)
  }

  init {
    val job = coroutineScope.launch { loop() }
    val shutdownHook = Thread {
      try {
        runBlocking {
          // The final flush and a 500 ms pause must fit in one second; a timeout raises a
          // CancellationException subtype, which the catch below absorbs.
          withTimeout(1_000) {
            flush()
            delay(500L)
          }
        }

        // Cancels the loop() coroutine once the final flush is done.
        job.cancel()
      } catch (e: CancellationException) {
      }
    }

    Runtime.getRuntime().addShutdownHook(shutdownHook)
  }

  @Synchronized
  internal fun push(msg: MessageProtos.Message) {
    try {
      pending.add(msg)

      // With maxBatchSize 200, the 200th pending message triggers flush(), which sends and clears
      // the batch itself.
      if (pending.size >= maxBatchSize) {
        val flushed = flush()
        if (flushed.isNotEmpty()) {
          send(flushed)
        }
      }
    } catch (e: Exception) {
    }
  }

  /**
   * Snapshots and clears pending before sending. Synchronized with push(), as the shutdown hook
   * flushes on its own thread; a batch that fails to send goes back to pending for the next flush.
   * The returned list is always empty.
   */
  @Synchronized
  internal fun flush(): List<MessageProtos.Message> = runCatching {
    val flushed = pending.toList()
    pending.clear()
    if (flushed.isNotEmpty()) send(flushed)
    emptyList<MessageProtos.Message>()
  }.getOrDefault(emptyList())

  // Collects incoming messages and flushes the pending batch on every tick
  internal suspend fun loop() {
    val ticker = ticker(interval.toLong())
    while (true) {
      // Resumes on whichever of the channel and the ticker is ready first, and each clause gets
      // this instance.
      select<Unit> {
        messages.onReceive(AnalyticsLoopMessageClause(this@Analytics))
        ticker.onReceive(AnalyticsLoopTickClause(this@Analytics))
      }
    }
  }

  private fun send(messages: List<MessageProtos.Message>) {
    try {
      if (messages.isEmpty()) return
      val now = System.currentTimeMillis()
      val batch = MessageProtos.Batch.newBuilder()
      // Each batch gets a fresh id, and every message is rebuilt with the same sentAt as the
      // batch.
      batch.messageId = UUID.randomUUID().toString()
      batch.sentAt = Timestamps.fromMillis(now)
      if (defaultContext != null) batch.context = defaultContext.build()

      for (msg in messages) {
        batch.addBatch(msg.toBuilder().setSentAt(Timestamps.fromMillis(now)))
      }

      // A null, empty or blank endpoint such as "  " falls back to defaultEndpoint before the path
      // is appended.
      val url = (if (endpoint.isNullOrBlank()) defaultEndpoint else endpoint) + "/api/_pb/batch"
      val mediaType = "application/protobuf".toMediaType()
      val body = batch.build().toByteArray().toRequestBody(mediaType)
      val request = Request.Builder()
        .url(url)
        .addHeader("Authorization", Credentials.basic(writeKey, ""))
        .addHeader("User-Agent", "tiktok-analytics-java/0.1.4")
        .post(body)
        .build()

      // check() throws for a non-2xx response, which sends the batch to the catch below.
      http.newCall(request).execute().use { println(it); check(it.isSuccessful) }
    } catch (e: Exception) {
      // Inserting at index 0 keeps failed messages ahead of newer ones and in their original
      // order.
      pending.addAll(0, messages)
    }
  }

  fun enqueue(message: com.tiktok.analytics.messages.Message) {
    val msg = message.pb
    // Any id already on the builder is replaced, while a timestamp the caller set is kept.
    msg.messageId = UUID.randomUUID().toString()
    if (!msg.hasTimestamp()) {
      msg.timestamp = Timestamps.fromMillis(System.currentTimeMillis())
    }

    // Launched so the caller never waits for loop() to receive the message; send failures are
    // dropped silently.
    coroutineScope.launch {
      try {
        messages.send(msg.build())
      } catch (e: Exception) {
      }
    }
  }
}
