/*
 * Wraps a list of BannerBean entries with four integer paging counters.
 */
package com.dalsatec.doctor.bean

data class BannerBeanList(
    val current: Int,
    val size: Int,
    val pages: Int,
    val total: Int,
    val `data`: List<BannerBean>
)
