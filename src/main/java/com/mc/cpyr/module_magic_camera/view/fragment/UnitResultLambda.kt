/*
 * No-argument callback object whose invoke returns without doing anything.
 */
package com.mc.cpyr.module_magic_camera.view.fragment

object UnitResultLambda : () -> Unit {
    override fun invoke(): Unit {

    }
}
