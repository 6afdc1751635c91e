package app.base.core.common.data.model

/**
 * 广告回调传回的条目
 * 调用方只拿它作回调参数，不读取字段
 */
class AdItem
