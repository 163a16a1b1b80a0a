/*
 * Holds one plan item as an immutable data class with generated equals, copy and toString, and no
 * logic of its own.
 */
package com.dalsatec.patient.bean

/**
 * The content lists and planItemComplete default to null, so callers must null-check them;
 * triggerDate and updateBy are typed Any and need casting.
 */
data class TodayPlanItem(
    val id: Long,
    val gmtUpdate: String,
    val articles:List<Article>? = null,
    val evaluates:List<Evaluate>?= null,
    val periodNum: Int,
    val periodUnit: Int,
    val planId: Int,
    val planName: String?,
    val refType: String?,
    val referralReminds: List<RichTextRemind>? = null,
    val richTextReminds:List<RichTextRemind>?= null,
    val status: String?,
    val title: String?,
    val triggerDate: Any,
    val updateBy: Any,
    val planItemComplete:PlanItemComplete?=null,
    val completeStatusId:Long,
    val foods:List<Food>?=null,
    val drugs:List<Drug>?=null
)
