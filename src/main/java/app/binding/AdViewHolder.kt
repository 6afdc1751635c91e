package app.binding

import android.view.View

/** The holder of a page's ad view. */
class AdViewHolder(val adView: View)
