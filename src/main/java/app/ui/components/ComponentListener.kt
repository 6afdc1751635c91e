package app.ui.components

import android.content.Context
import app.ad.filter.model.AdRequest

interface ComponentListener{



    fun onAttach(context: Context,sessionInfo: SessionInfo)

    fun setVisible(isVisible:Boolean)

    fun onDetach(context: Context, sessionInfo: SessionInfo)

    fun onCreate()

    fun onDestroy()

    fun onResume()

    fun onPause()

    fun onLoad(context: Context, extra : AdRequest)

    fun onShow(context: Context, extra : AdRequest)

    fun onHide(context: Context, extra : AdRequest)

    /** A page it watches starts over; nothing to do unless the listener keeps per-load state. */
    fun reset() {}
}
