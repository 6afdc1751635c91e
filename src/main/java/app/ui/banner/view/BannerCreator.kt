/*
 * The contract for building a banner view from ad data inside a given parent.
 */
package app.ui.banner.view

import ad.config.model.AdInfo
import android.content.Context
import android.view.View
import android.view.ViewGroup

interface BannerCreator {

    fun createView(
        context: Context,
        parent: ViewGroup,
        adInfo: AdInfo
    ): View
}
