/*
 * Function object that writes the stored longitude into a Location builder and returns the
 * builder.
 */
package com.tiktok.analytics

internal class ContextLongitudeClosure(private val longitude: Double): ((ContextProtos.Location.Builder) -> ContextProtos.Location.Builder) {
    override fun invoke(it: ContextProtos.Location.Builder): ContextProtos.Location.Builder {
        return it.setLongitude(this.longitude)
    }
}
