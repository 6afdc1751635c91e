/*
 * Each constant carries a lowercase snake_case value, for example CARTOON carries "cartoon".
 */
package com.mc.cpyr.lib_camera

/**
 * 人脸特效类型，顺序即功能卡片的位置（0..3）
 */
enum class FaceType(val value: String) {
    AGE_CHANGE("age_change"),
    BACK_CHILDHOOD("back_childhood"),
    CARTOON("cartoon"),
    SWAP_GENDER("swap_gender")
}
