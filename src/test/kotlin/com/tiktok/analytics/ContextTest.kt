/*
 * Checks that Context's fluent setters fill the matching fields of the built ContextProtos
 * message, and that merge combines two contexts.
 */
package com.tiktok.analytics

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ContextTest {
  @Test
  fun `each setter lands in its field`() {
    // Every setter is called once, each with a distinct value, so a value landing in the wrong
    // field fails the list comparisons below.
    val pb = Context()
      .appId("id").appName("name").appNamespace("ns").appVersion("1.2").appBuild("34")
      .platform(Context.DevicePlatform.ANDROID).imei("imei").idfa("idfa").idfv("idfv").gaid("gaid").androidId("aid")
      .city("Lyon").state("ARA").country("FR").latitude(45.76).longitude(4.83)
      .pageUrl("https://shop.example/list").pageSearch("?q=shoes").pageReferrer("https://ref.example").pageTitle("List")
      .carrier("carrier").bluetooth(true).cellular(true).wifi(true)
      .userAgent("agent").ip("127.0.0.1").timezone("Europe/Paris").locale("fr-FR")
      .build()

    // The values are grouped into app, device, location, page and network sub-messages, with user
    // agent, ip, timezone and locale left at the top level.
    with(pb.app) { assertEquals(listOf("id", "name", "ns", "1.2", "34"), listOf(id, name, namespace, version, build)) }
    with(pb.device) {
      // The Kotlin DevicePlatform choice is mapped onto the protobuf enum of the same name.
      assertEquals(ContextProtos.Device.DevicePlatform.ANDROID, platform)
      assertEquals(listOf("imei", "idfa", "idfv", "gaid", "aid"), listOf(imei, idfa, idfv, gaid, androidId))
    }
    with(pb.location) { assertEquals(listOf("Lyon", "ARA", "FR", 45.76, 4.83), listOf(city, state, country, latitude, longitude)) }
    with(pb.page) {
      assertEquals(listOf("https://shop.example/list", "?q=shoes", "https://ref.example", "List"), listOf(url, search, referrer, title))
    }
    with(pb.network) { assertEquals(listOf("carrier", true, true, true), listOf(carrier, bluetooth, cellular, wifi)) }
    assertEquals(listOf("agent", "127.0.0.1", "Europe/Paris", "fr-FR"), listOf(pb.userAgent, pb.ip, pb.timezone, pb.locale))
  }

  @Test
  fun `merge folds the other context in`() {
    val context = Context().appName("shop").platform(Context.DevicePlatform.IOS)
    // The two contexts set disjoint fields, so this shows that fields from both survive, not which
    // side wins on a clash.
    context.merge(Context().appVersion("2.0").locale("en-US"))

    val pb = context.build()
    assertEquals("shop", pb.app.name)
    assertEquals("2.0", pb.app.version)
    assertEquals(ContextProtos.Device.DevicePlatform.IOS, pb.device.platform)
    assertEquals("en-US", pb.locale)
  }
}
