/*
 * Collects analytics context fields in one protobuf builder and turns them into an immutable
 * message when asked. Each public setter goes through a private helper for its nested section
 * (app, device, location, page, network). The helper copies the current sub-message into a
 * builder, applies one change, rebuilds it and stores it back, then returns this so calls can be
 * chained. build() can be called any number of times, and later setters keep changing the same
 * builder.
 */
package com.tiktok.analytics

typealias ContextProto = ContextProtos.Context

class Context {

    /**
     * Mutable state shared by every setter; other code only sees it as snapshots taken by build()
     * or by another instance's merge.
     */
    private val pb = ContextProto.newBuilder()

    fun build(): ContextProto = pb.build()

    fun merge(context: Context) {
        // Takes a snapshot of the other context and uses protobuf merge rules: its set scalar
        // fields overwrite ours, and nested sections merge field by field instead of being
        // replaced.
        pb.mergeFrom(context.pb.build())
    }

    private fun app(builder: (ContextProtos.App.Builder) -> ContextProtos.App.Builder): Context {
        // Sub-messages are immutable, so the section goes through toBuilder and back; an unset
        // section reads as the default instance, so the first call starts from empty.
        pb.app = pb.app.toBuilder().let { builder(it) }.build()
        return this
    }

    fun appId(appId: String) = app { it.setId(appId) }

    fun appName(appName: String) = app { it.setName(appName) }

    fun appNamespace(namespace: String) = app { it.setNamespace(namespace) }

    fun appVersion(version: String) = app { it.setVersion(version) }

    fun appBuild(build: String) = app { it.setBuild(build) }

    private fun device(builder: (ContextProtos.Device.Builder) -> ContextProtos.Device.Builder): Context {
        pb.device = pb.device.toBuilder().let { builder(it) }.build()
        return this
    }

    enum class DevicePlatform {
        IOS,
        ANDROID
    }

    fun platform(platform: DevicePlatform): Context {
        // The exhaustive when means a new DevicePlatform constant fails to compile until it is
        // mapped here.
        val pbPlatform = when (platform) {
            DevicePlatform.IOS -> ContextProtos.Device.DevicePlatform.IOS
            DevicePlatform.ANDROID -> ContextProtos.Device.DevicePlatform.ANDROID
        }
        // The object passed must fit the (Device.Builder) -> Device.Builder signature that device
        // expects, like the lambdas beside it.
        return device(ContextPlatformClosure(pbPlatform))
    }

    fun imei(imei: String) = device(ContextImeiClosure(imei))

    fun idfa(idfa: String) = device { it.setIdfa(idfa) }
    fun idfv(idfv: String) = device { it.setIdfv(idfv) }
    fun gaid(gaid: String) = device { it.setGaid(gaid) }
    fun androidId(androidId: String) = device { it.setAndroidId(androidId) }

    private fun location(builder: (ContextProtos.Location.Builder) -> ContextProtos.Location.Builder): Context {
        pb.location = pb.location.toBuilder().let { builder(it) }.build()
        return this
    }

    fun city(city: String) = location { it.setCity(city) }

    fun state(state: String) = location(ContextStateClosure(state))

    fun country(country: String) = location { it.setCountry(country) }

    fun latitude(latitude: Double) = location(ContextLatitudeClosure(latitude))

    fun longitude(longitude: Double) = location(ContextLongitudeClosure(longitude))

    private fun page(builder: (ContextProtos.Page.Builder) -> ContextProtos.Page.Builder): Context {
        pb.page = pb.page.toBuilder().let { builder(it) }.build()
        return this
    }

    fun pageUrl(url: String) = page(ContextPageUrlClosure(url))

    fun pageSearch(search: String) = page(ContextPageSearchClosure(search))

    fun pageReferrer(referrer: String) = page(ContextPageReferrerClosure(referrer))

    fun pageTitle(title: String) = page(ContextPageTitleClosure(title))

    private fun screen(builder: (ContextProtos.Screen.Builder) -> ContextProtos.Screen.Builder): Context {
        pb.screen = pb.screen.toBuilder().let { builder(it) }.build()
        return this
    }

    private fun network(builder: (ContextProtos.Network.Builder) -> ContextProtos.Network.Builder): Context {
        pb.network = pb.network.toBuilder().let { builder(it) }.build()
        return this
    }

    fun carrier(carrier: String) = network { it.setCarrier(carrier) }

    fun bluetooth(bluetooth: Boolean) = network { it.setBluetooth(bluetooth) }

    fun cellular(cellular: Boolean) = network { it.setCellular(cellular) }

    fun wifi(wifi: Boolean) = network(ContextWifiClosure(wifi))

    /**
     * Top-level fields skip the section round-trip, and apply still returns this for chaining.
     */
    fun userAgent(userAgent: String) = apply { pb.userAgent = userAgent }

    fun ip(ip: String) = apply { pb.ip = ip }

    fun timezone(timezone: String) = apply { pb.timezone = timezone }

    fun locale(locale: String) = apply { pb.locale = locale }
}
