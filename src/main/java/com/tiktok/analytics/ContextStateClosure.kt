/*
 * Function object that writes the stored state string into a Location builder and returns the
 * builder.
 */
package com.tiktok.analytics

internal class ContextStateClosure(private val state: String): ((ContextProtos.Location.Builder) -> ContextProtos.Location.Builder) {
    override fun invoke(it: ContextProtos.Location.Builder): ContextProtos.Location.Builder {
        return it.setState(this.state)
    }
}
