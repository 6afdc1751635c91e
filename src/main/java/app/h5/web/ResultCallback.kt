/*
 * Receives the ad load outcome for one placement. It logs the result through the callback's logger
 * and, for two statuses, reports a code to the callback's webDraw together with the ad id and
 * placement. The layout parameter is not kept.
 */
package app.h5.web

import ad.config.model.AdResult
import app.catalog.model.Action
import android.widget.FrameLayout
import app.ad.filter.model.AdRequest
import vl.xk.zn.Ktly as H5PlayActivity

class ResultCallback<T>(
    private val adId: String,
    private val placement: String,
    private val callback: H5PlayActivity.WebDrawCallback,
    layout: FrameLayout
) : Action<AdResult<AdRequest>> {

    override fun accept( result: AdResult<AdRequest> ) {
        val result1 = result

        val logger = callback.logger

        // The log prefix bytes are XOR-chained; undo the chain first
        val bytes = ByteArray(15)
        var index = 14
        while (index >= 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            index--
        }
        bytes[0] = (240 xor bytes[0].toInt()).toByte()

        logger.log( "${String( bytes, Charsets.UTF_8 )}:$result1" )

        // Matching is by enum ordinal: 7 sends 1 and 3 sends 0, and any other status is only
        // logged. Reordering the status enum changes which statuses match.
        when (result1.status.ordinal) {
            7 -> callback.webDraw.returnAdResult( adId, 1, placement )

            3 -> callback.webDraw.returnAdResult( adId, 0, placement )
        }
    }
}
