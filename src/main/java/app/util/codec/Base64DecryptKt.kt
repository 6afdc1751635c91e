/*
 * Decodes Base64 bytes into a buffer, then passes the decoded bytes and the key to
 * StringDecoder.decrypt. A fast loop decodes whole groups of four characters. A group holding a
 * skipped or padding character falls back to a per-character state machine, where state counts the
 * characters of the current group and states 4 and 5 track padding. Malformed input throws
 * IllegalArgumentException.
 */
package app.util.codec

import app.util.codec.base64.Base64Tables
import support.crypto.StringDecoder

/**
 * Decodes [src] as Base64 and decrypts the result with [key].
 * In the decode table, -1 marks a skipped character and -2 the `=` padding.
 */
fun decryptBase64(src: ByteArray, key: Int): String {
  val len = src.size
  // This is an upper bound on the output, because four characters yield at most three bytes; for
  // example, 8 characters give 6. The buffer is trimmed at the end when padding or skipped
  // characters leave it short.
  val capacity = len * 3 / 4
  var out = ByteArray(capacity)
  val table = Base64Tables.DECODE_TABLE
  var p = 0
  var state = 0
  var value = 0
  var op = 0
  var failed = false

  loop@ while (p < len) {
    if (state == 0) {
      // fast path: whole groups of four valid characters
      while (p + 4 <= len) {
        value = (table[src[p].toInt() and 0xff] shl 18) or
            (table[src[p + 1].toInt() and 0xff] shl 12) or
            (table[src[p + 2].toInt() and 0xff] shl 6) or
            table[src[p + 3].toInt() and 0xff]
        // Any negative table entry makes the combined value negative, so that group is left for
        // the state machine below.
        if (value < 0) break
        out[op + 2] = value.toByte()
        out[op + 1] = (value shr 8).toByte()
        out[op] = (value shr 16).toByte()
        op += 3
        p += 4
      }
      if (p >= len) break
    }
    val d = table[src[p++].toInt() and 0xff]
    when (state) {
      0 -> if (d >= 0) {
        value = d
        state++
      } else if (d != -1) {
        failed = true
        break@loop
      }
      1 -> if (d >= 0) {
        value = (value shl 6) or d
        state++
      } else if (d != -1) {
        failed = true
        break@loop
      }
      2 -> if (d >= 0) {
        value = (value shl 6) or d
        state++
      } else if (d == -2) {
        // Two characters then padding hold 12 bits, and the top 8 of them form the single output
        // byte.
        out[op++] = (value shr 4).toByte()
        state = 4
      } else if (d != -1) {
        failed = true
        break@loop
      }
      3 -> if (d >= 0) {
        value = (value shl 6) or d
        out[op + 2] = value.toByte()
        out[op + 1] = (value shr 8).toByte()
        out[op] = (value shr 16).toByte()
        op += 3
        state = 0
      } else if (d == -2) {
        out[op + 1] = (value shr 2).toByte()
        out[op] = (value shr 10).toByte()
        op += 2
        state = 5
      } else if (d != -1) {
        failed = true
        break@loop
      }
      4 -> if (d == -2) {
        state++
      } else if (d != -1) {
        failed = true
        break@loop
      }
      5 -> if (d != -1) {
        failed = true
        break@loop
      }
    }
  }

  if (!failed) {
    when (state) {
      // Input that ends after one character of a group, or after only one padding character, is
      // rejected.
      1, 4 -> failed = true
      2 -> out[op++] = (value shr 4).toByte()
      3 -> {
        out[op++] = (value shr 10).toByte()
        out[op++] = (value shr 2).toByte()
      }
    }
  }
  if (failed) {
    throw IllegalArgumentException("")
  }
  if (op != capacity) {
    out = out.copyOf(op)
  }
  return StringDecoder.decrypt(out, key)
}
