package com.tiktok.analytics

import kotlinx.coroutines.channels.ReceiveChannel

/** Select clause for an incoming message: queues it on the analytics instance. */
internal class AnalyticsLoopInlinedSelectLambda1(
    private val analytics: Analytics,
    private val ticker: ReceiveChannel<Unit>
) : suspend (MessageProtos.Message) -> Unit {

    override suspend fun invoke(msg: MessageProtos.Message) {
        analytics.push(msg)
    }
}
