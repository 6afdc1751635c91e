package app.json.codec

/**
 * Base class for storing start counter time value
 */
public open class Stopwatch(
    public var startMillis: Long =
        System.currentTimeMillis()
) {
    public open fun reset() {
        this.startMillis = System.currentTimeMillis()
    }

}
