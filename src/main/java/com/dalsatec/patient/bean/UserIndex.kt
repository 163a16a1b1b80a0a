/*
 * Holds one user's profile as an immutable data class: identity, body measurements, social counts
 * and untyped tag lists, plus a label built from the two nullable name fields.
 */
package com.dalsatec.patient.bean

data class UserIndex(
    val age: Int,
    val allergyHistoryTagList: List<Any>,
    val avatar: Any,
    val avatarUrl: String?,
    val birthday: String,
    val imAccId: String,
    val completeness: Int,
    val dietTagList: List<Any>,
    val drugHistoryTagList: List<Any>,
    val familyHistoryTagList: List<Any>,
    val fansCount: Int,
    val followsCount: Int,
    val likeCount: Int,
    val favoriteCount: Long?,
    val gender: String,
    val healthScore: Int,
    val height: String,
    val id: Int,
    val idCard: String?,
    val isAuthentication: Boolean,
    val messageCount: Int,
    val name: String?,
    val nickName: String?,
    val pastHistoryTagList: List<Any>,
    val psychologicalEmotionTagList: List<Any>,
    val relation: Int,
    val relationLabel: String,
    val sedentaryTagList: List<Any>,
    val sleepTagList: List<Any>,
    val smokeDrinkTagList: List<Any>,
    val sportTagList: List<Any>,
    val tel: String,
    val weight: String,
    val registrationDays: String
){
    /**
     * Uses name, adding nickName in parentheses when both are set; otherwise nickName alone, or an
     * empty string when both are null. Example: name "A", nickName "B" gives "A(B)".
     */
    fun displayName(): String{
        return if(this.name != null) {
            if (this.nickName != null) this.name + "(" + this.nickName + ")" else this.name
        }else{
            this.nickName ?: ""
        }
    }
}
