/*
 * Callback that receives a single Boolean result through onResult.
 */
package app.device.info

interface FlagListener {
    fun onResult(flag: Boolean)
}
