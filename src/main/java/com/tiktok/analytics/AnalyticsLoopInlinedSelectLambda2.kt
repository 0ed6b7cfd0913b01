package com.tiktok.analytics

import kotlinx.coroutines.channels.ReceiveChannel

/** Select clause for a ticker tick: flushes the pending messages. */
internal class AnalyticsLoopInlinedSelectLambda2(
    private val analytics: Analytics,
    private val ticker: ReceiveChannel<Unit>
) : suspend (Unit) -> Unit {

    override suspend fun invoke(it: Unit) {
        analytics.flush()
    }
}
