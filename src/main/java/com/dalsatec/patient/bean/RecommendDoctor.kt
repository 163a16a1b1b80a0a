/*
 * Describes one recommended doctor by identity, hospital, department, rank text and counters, and
 * says whether consulting or reservation is open.
 */
package com.dalsatec.patient.bean

data class RecommendDoctor(
    val acceptTotal: Int,
    val avatarUrl: String,
    val averageRes: Int,
    val departmentName: String,
    val field: String,
    val hospitalName: String,
    val id: Int,
    val isOpenConsulting: Boolean,
    val isOpenReservation: Boolean,
    val moneAnswer: Int,
    val name: String,
    val rankName: String,
    val remark: String
)
