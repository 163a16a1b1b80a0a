/*
 * Enumerates image categories, each carrying a Chinese display description.
 */
package com.dalsatec.patient.bean

/**
 * des: 图片分类
 */

enum class ImageType(val desc: String) {
    CASE("病例"), TEST_REPORT("检测报告"), PRESCRIPTION("处方"), IMAGE_DATA("影像资料"), OTHER("其他")
}
