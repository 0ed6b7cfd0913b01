/*
 * Logging contract taking a level, a format string with arguments, and optionally a throwable.
 */
package com.tiktok.analytics

interface Log {
    fun print(level: Level, format: String, vararg args: Any?)
    fun print(level: Level, error: Throwable, format: String, vararg args: Any?)

    enum class Level{
        VERBOSE,
        DEBUG,
        ERROR
    }
}
