/*
 * Keeps one process-wide current Source and Model, which callers can change only through the
 * setters below. setSource rewrites one particular transition. loadSource logs the current source
 * and passes it to a callback. reportStatus reads both values and sends a model-level event and
 * then a source-level event through EventBroadcaster.
 */
package app.animation.fly

import app.bootstrap.EventBroadcaster
import app.file.Logger
import app.util.codec.decryptBase64
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.Source
import common.text.StringDecoder

object AppStatus {
    /**
     * Starts as SUSPENSE and changes only through setSource.
     */
    var currentSource = Source.SUSPENSE
        private set

    var currentModel: Model = Model.LOTTERY
        private set

    fun setSource(source: Source) {
        // Only a TASK arriving while the current value is MAKE_MONEY_TASK is stored as MAKE_MONEY.
        // For example, current MAKE_MONEY_TASK plus setSource(TASK) gives MAKE_MONEY, while
        // current MAKE_MONEY plus setSource(TASK) stays TASK.
        currentSource = if (Source.TASK == source && Source.MAKE_MONEY_TASK == currentSource) {
            Source.MAKE_MONEY
        } else {
            source
        }
    }

    fun setModel(model: Model) {
        currentModel = model
    }

    /**
     * Logs the source's desp and then runs the callback at once, on the caller's thread, with the
     * same value.
     */
    fun loadSource(callback: (Source) -> Unit) {
        val logger = Logger.forTag(AppStatus::class.java.simpleName)
        logger.log(StringDecoder.decode(byteArrayOf(), 218) + currentSource.desp)
        callback.invoke(currentSource)
    }

    // Branches on the declaration positions of Model and Source.
    fun reportStatus() {
        // Models at position 1 or 2 first send one model-level event and then at most one source
        // event. A model at position 3 sends nothing unless the source is at position 9. Any other
        // model sends nothing, so reordering either enum changes which events fire.
        when (currentModel.ordinal) {
            1 -> {
                val broadcaster = EventBroadcaster.instance
                broadcaster.send(decryptBase64(byteArrayOf(), 157))
                when (currentSource.ordinal) {
                    1 -> broadcaster.send(StringDecoder.decode(byteArrayOf(), 20))
                    6 -> broadcaster.send(StringDecoder.decode(byteArrayOf(), 176))
                    7 -> broadcaster.send(decryptBase64(byteArrayOf(), 178))
                    8 -> broadcaster.send(StringDecoder.decode(byteArrayOf(), 79))
                    9 -> {
                        // Undo the chained xor of the inline bytes.
                        val bytes = byteArrayOf()
                        // Going from the last index downward matters: each byte is xored with its
                        // neighbour before that neighbour is itself changed. Index 0 is then xored
                        // with the fixed key.
                        for (i in bytes.size - 1 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (113 xor bytes[0].toInt()).toByte()
                        broadcaster.send(String(bytes, Charsets.UTF_8))
                    }
                    else -> {

                    }
                }
            }

            2 -> {
                val broadcaster = EventBroadcaster.instance
                broadcaster.send(decryptBase64(byteArrayOf(), 229))
                when (currentSource.ordinal) {
                    // Unlike model position 1, this branch has no case for source position 7, so
                    // that source sends only the model-level event.
                    1 -> broadcaster.send(StringDecoder.decode(byteArrayOf(), 6))
                    6 -> broadcaster.send(StringDecoder.decode(byteArrayOf(), 105))
                    8 -> broadcaster.send(StringDecoder.decode(byteArrayOf(), 58))
                    9 -> {
                        // Undo the chained xor of the inline bytes.
                        val bytes = byteArrayOf()
                        for (i in bytes.size - 1 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (26 xor bytes[0].toInt()).toByte()
                        broadcaster.send(String(bytes, Charsets.UTF_8))
                    }
                    else -> {

                    }
                }
            }

            3 -> {
                if (currentSource.ordinal == 9) {
                    val broadcaster = EventBroadcaster.instance
                    // Undo the chained xor of the inline bytes.
                    val bytes = byteArrayOf()
                    for (i in bytes.size - 1 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (54 xor bytes[0].toInt()).toByte()
                    broadcaster.send(String(bytes, Charsets.UTF_8))
                }
            }

            else -> {

            }
        }
    }
}
