/*
 * Checks how Properties fills the protobuf: named setters write fixed fields, and set packs
 * arbitrary values into the extra map.
 */
package com.tiktok.analytics

import com.google.protobuf.BoolValue
import com.google.protobuf.ByteString
import com.google.protobuf.BytesValue
import com.google.protobuf.DoubleValue
import com.google.protobuf.FloatValue
import com.google.protobuf.Int32Value
import com.google.protobuf.Int64Value
import com.google.protobuf.StringValue
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class PropertiesTest {
  @Test
  fun `supported values are packed into their wrappers and others ignored`() {
    // One value of each supported Kotlin type, plus a List, which has no wrapper.
    val extra = Properties()
      .set("s", "red").set("i", 3).set("l", 4L).set("f", 1.5f).set("d", 2.5).set("b", true)
      .set("bytes", byteArrayOf(1, 2)).set("list", listOf(1))
      .build().extraMap

    // The list key is simply missing rather than rejected with an error.
    assertEquals(setOf("s", "i", "l", "f", "d", "b", "bytes"), extra.keys)
    // unpack throws if the Any holds a different wrapper, so each line also checks that Int went
    // to Int32Value, Long to Int64Value and so on.
    assertEquals("red", extra["s"]!!.unpack(StringValue::class.java).value)
    assertEquals(3, extra["i"]!!.unpack(Int32Value::class.java).value)
    assertEquals(4L, extra["l"]!!.unpack(Int64Value::class.java).value)
    assertEquals(1.5f, extra["f"]!!.unpack(FloatValue::class.java).value)
    assertEquals(2.5, extra["d"]!!.unpack(DoubleValue::class.java).value)
    assertEquals(true, extra["b"]!!.unpack(BoolValue::class.java).value)
    assertEquals(ByteString.copyFrom(byteArrayOf(1, 2)), extra["bytes"]!!.unpack(BytesValue::class.java).value)
  }

  @Test
  fun `named properties fill their fields`() {
    val pb = Properties().revenue(9.99).currency("EUR").contentId("sku-1").contentType("product")
      .description("shoes").quantity(2).build()

    // revenue is stored in the field named value.
    assertEquals(listOf(9.99, "EUR", "sku-1", "product", "shoes", 2),
      listOf(pb.value, pb.currency, pb.contentId, pb.contentType, pb.description, pb.quantity))
  }
}
