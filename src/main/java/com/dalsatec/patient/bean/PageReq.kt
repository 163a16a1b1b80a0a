/*
 * Describes a paging request by current page and page size.
 */
package com.dalsatec.patient.bean

data class PageReq(
    val current: Int,
    val size: Int
)
