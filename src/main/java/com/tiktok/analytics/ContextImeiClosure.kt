/*
 * Function object that writes the stored imei string into a Device builder, returning the builder.
 */
package com.tiktok.analytics

internal class ContextImeiClosure(private val imei: String): ((ContextProtos.Device.Builder) -> ContextProtos.Device.Builder) {
    override fun invoke(it: ContextProtos.Device.Builder): ContextProtos.Device.Builder {
        return it.setImei(this.imei)
    }
}
