/*
 * Runs a fixed list of 29 decoding calls, mixing StringDecoder.decode and decryptBase64, once when
 * the StringTable object is first initialized. Each call receives an empty byte array and a
 * numeric second argument, and no returned value is kept.
 */
package app.strings2

import app.util.codec.decryptBase64
import base.strings.StringDecoder

/**
 * Decodes the table's entries once, when the object is first loaded.
 */
object StringTable {
    /**
     * The JVM runs this block once, at class initialization, in the written order; 20 is passed to
     * decryptBase64 twice, and 227 is the same value ProgressCounter passes to
     * StringDecoder.decode for its warning.
     */
    init{
        StringDecoder.decode(byteArrayOf(), 247)
        decryptBase64(byteArrayOf(), 111)
        decryptBase64(byteArrayOf(), 211)
        decryptBase64(byteArrayOf(), 42)
        decryptBase64(byteArrayOf(), 105)
        StringDecoder.decode(byteArrayOf(), 142)
        decryptBase64(byteArrayOf(), 20)
        decryptBase64(byteArrayOf(), 92)
        StringDecoder.decode(byteArrayOf(), 227)
        StringDecoder.decode(byteArrayOf(), 48)
        StringDecoder.decode(byteArrayOf(), 131)
        StringDecoder.decode(byteArrayOf(), 76)
        decryptBase64(byteArrayOf(), 20)
        decryptBase64(byteArrayOf(), 180)
        decryptBase64(byteArrayOf(), 91)
        decryptBase64(byteArrayOf(), 201)
        decryptBase64(byteArrayOf(), 77)
        StringDecoder.decode(byteArrayOf(), 32)
        decryptBase64(byteArrayOf(), 163)
        StringDecoder.decode(byteArrayOf(), 231)
        decryptBase64(byteArrayOf(), 122)
        StringDecoder.decode(byteArrayOf(), 156)
        decryptBase64(byteArrayOf(), 171)
        decryptBase64(byteArrayOf(), 99)
        StringDecoder.decode(byteArrayOf(), 86)
        StringDecoder.decode(byteArrayOf(), 89)
        decryptBase64(byteArrayOf(), 248)
        StringDecoder.decode(byteArrayOf(), 19)
        decryptBase64(byteArrayOf(), 236)
    }
}
