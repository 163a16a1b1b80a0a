/*
 * Holds completed and not-completed counts for drugs, plans and referrals.
 */
package com.dalsatec.patient.bean

data class HomePageCount(
    val drugComplete: Int,
    val drugNotComplete: Int,
    val planComplete: Int,
    val planNotComplete: Int,
    val referralComplete: Int,
    val referralNotComplete: Int
)
