/*
 * Something that can recognize a matching banner host and can be closed.
 */
package app.ui.banner.api

interface HostSlot {

    fun matches(host: BannerHost): Boolean

    fun close()
}
