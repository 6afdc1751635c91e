/*
 * Data-free event payload: equals treats any two instances as equal, so repeated events carry no
 * distinguishing content.
 */
package app.ui.base.marker

import app.util.text.decoder.BuilderStringDecoder

/**
 * Event payload without data: every instance equals every other.
 */
class Marker {

  override fun equals(other: Any?): Boolean {
    return this === other || other is Marker
  }

  override fun hashCode(): Int {
    // A constant hash keeps equal markers hashing alike, as the equals contract requires.
    return 0
  }

  override fun toString(): String {
    val builder = StringBuilder()
    BuilderStringDecoder.appendDecoded(byteArrayOf(), 62, builder, false)
    BuilderStringDecoder.appendDecodedValue(byteArrayOf(), 125, builder, null)
    return BuilderStringDecoder.finishDecoded(byteArrayOf(), 148, builder)
  }
}
