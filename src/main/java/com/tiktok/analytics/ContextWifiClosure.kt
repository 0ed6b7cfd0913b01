/*
 * Function object that writes the stored wifi flag into a Network builder, returning the builder.
 */
package com.tiktok.analytics

internal class ContextWifiClosure(private val wifi: Boolean): ((ContextProtos.Network.Builder) -> ContextProtos.Network.Builder) {
    override fun invoke(it: ContextProtos.Network.Builder): ContextProtos.Network.Builder {
        return it.setWifi(this.wifi)
    }
}
