package com.tiktok.analytics

/** Select clause for an incoming message: queues it on the analytics instance. */
internal class AnalyticsLoopMessageClause(
    private val analytics: Analytics
) : suspend (MessageProtos.Message) -> Unit {

    override suspend fun invoke(msg: MessageProtos.Message) {
        analytics.push(msg)
    }
}
