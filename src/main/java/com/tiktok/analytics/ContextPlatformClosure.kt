/*
 * Function object that writes the stored DevicePlatform value into a Device builder and returns
 * that builder.
 */
package com.tiktok.analytics

internal class ContextPlatformClosure(private val platform: ContextProtos.Device.DevicePlatform): ((ContextProtos.Device.Builder) -> ContextProtos.Device.Builder) {
    override fun invoke(it: ContextProtos.Device.Builder): ContextProtos.Device.Builder {
        return it.setPlatform(this.platform)
    }
}
