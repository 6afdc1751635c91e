/*
 * Function object usable as an (AdStatus) -> Unit callback; it branches on SHOW, CLOSED, REWARD
 * and FAILED, with an else branch catching any other status.
 */
package com.mc.cpyr.module_magic_camera.view.fragment

import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdStatusCallback : (AdStatus) -> Unit {

    override fun invoke(status: AdStatus) {
        when (status) {
            AdStatus.SHOW -> {
            }
            AdStatus.CLOSED -> {
            }
            AdStatus.REWARD -> {
            }
            AdStatus.FAILED -> {
            }
            else -> {
            }
        }
    }
}
