/*
 * Holds one user's level, score, points, task count, ranking and icon string.
 */
package com.dalsatec.patient.bean

data class LevelInfo(
    val integral: Int,
    val levelId: Int,
    val levelName: String,
    val iconS: String,
    val levelScore: Int,
    val levelUpExp: Int,
    val levelValue: Int,
    val taskCount: Int,
    val userId: Int,
    val ranking: Int
)
