package ad.delay

/**
 * 无返回值回调接口
 */
interface VoidCallback {
    /**
     * 执行回调操作
     */
    fun invoke()
}
