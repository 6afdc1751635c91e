package app.config.bean

import com.google.gson.reflect.TypeToken

/**
 * 字符串列表的 Gson 类型令牌
 */
class StringListType : TypeToken<List<String>>()
