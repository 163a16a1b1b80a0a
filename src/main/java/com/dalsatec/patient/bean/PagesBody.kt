/*
 * Wraps one page of results, with paging counters, around a payload of type T.
 */
package com.dalsatec.patient.bean

/**
 * The `T & Any` type keeps `data` non-null even when T is nullable.
 */
data class PagesBody<T>(
    val current: Int,
    val data: T & Any,
    val pages: Int,
    val size: Int,
    val total: Int
)
