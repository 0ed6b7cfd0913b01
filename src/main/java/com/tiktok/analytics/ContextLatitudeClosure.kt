/*
 * Function object that writes the stored latitude into a Location builder and returns the builder.
 */
package com.tiktok.analytics

internal class ContextLatitudeClosure(private val latitude: Double): ((ContextProtos.Location.Builder) -> ContextProtos.Location.Builder) {
    override fun invoke(it: ContextProtos.Location.Builder): ContextProtos.Location.Builder {
        return it.setLatitude(this.latitude)
    }
}
