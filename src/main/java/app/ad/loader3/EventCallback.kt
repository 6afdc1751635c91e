package app.ad.loader3

/**
 * Ad event callback.
 */
interface EventCallback {
    /** On ad has been clicked. */
    fun onClick()

    fun onHide()

    fun onShow()

    /** On ad has been closed. */
    fun onClose()

    fun onLoad()
    fun onStart()
    fun onReady()

    /** On the user has earned the ad's reward. */
    fun onReward()

    /**
     * On ad error.
     *
     * @param content Error details.
     */
    fun onError(content: String)
}
