/*
 * Mutable holder of an optional context and timestamp, both null by default; each setter returns
 * the same instance.
 */
package com.tiktok.analytics

import java.util.Date

data class Options(var context: Context? = null, var timestamp: Date? = null ){
    fun context(context: Context): Options{
        this.context = context
        return this
    }

    fun timestamp(timestamp: Date): Options{
        this.timestamp = timestamp
        return this
    }
}
