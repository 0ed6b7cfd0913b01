package com.tiktok.analytics

/** Select clause for a ticker tick: flushes the pending messages. */
internal class AnalyticsLoopTickClause(
    private val analytics: Analytics
) : suspend (Unit) -> Unit {

    override suspend fun invoke(it: Unit) {
        analytics.flush()
    }
}
