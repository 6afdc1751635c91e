/*
 * Divides by 1024 until the value drops below 1024 or the largest unit is reached, and always uses
 * a dot as the decimal sign.
 */
package app.android

import java.util.Locale

/** Formats a byte count for display: B, KB, MB or GB with one decimal. */
object FileSizeFormatter {
    fun format(size: Long): String {
        if (size < 1024) return "${size}B"
        val units = arrayOf("KB", "MB", "GB", "TB")
        var value = size / 1024.0
        var unit = 0
        // For example 1536 gives 1.5 and stays at KB, while 1048576 divides once more and prints
        // 1.0MB.
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return String.format(Locale.US, "%.1f%s", value, units[unit])
    }

    /** The cleaning scenes show the number and the unit of [format] apart, under either name. */
    val formatter: FileSizeFormatter get() = this

    fun formatValue(size: Long): String = format(size).trimEnd { it.isLetter() }

    fun formatUnit(size: Long): String = format(size).takeLastWhile { it.isLetter() }

    fun sizeValue(size: Long): String = formatValue(size)

    fun sizeUnit(size: Long): String = formatUnit(size)
}
