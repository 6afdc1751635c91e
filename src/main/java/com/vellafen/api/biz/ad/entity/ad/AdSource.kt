package com.vellafen.api.biz.ad.entity.ad

/**
 * 广告来源平台
 */
enum class AdSource {
    UNKNOWN,
    VIVO,
    IRONS,
    MI,
    SIGMOB,
    GDT,
    TOPON,
    ADMOB,
    HEAD_LINE,
    MTG,
    KUAISHOU,
    BAIDU,
    HUAWEI,
    OPPO,
    M_JUHE
}
