package com.dalsatec.patient.bean

/**
 * Every field is required and non-null; height, weight and most tag lists are typed Any, so
 * callers must check the runtime type before use.
 */
data class UserCompletion(
        val allergyHistoryTagList: List<Any>,//过敏史
        val birthday: String,//出生日期
        val completeness: String,//完成度
        val dietTagList: List<DietTag>,//饮食
        val drugHistoryTagList: List<Any>,//用药史
        val familyHistoryTagList: List<FamilyHistoryTag>,//家族史
        val height: Any,//身高
        val id: Int,//用户id
        val idCard: String,//身份证
        val name: String,//姓名
        val pastHistoryTagList: List<Any>,//既往病史
        val psychologicalEmotionTagList: List<Any>,//心理情绪
        val sedentaryTagList: List<Any>,//久坐时长
        val sleepTagList: List<Any>,//睡眠
        val smokeDrinkTagList: List<Any>,//抽烟喝酒
        val sportTagList: List<SportTag>,//运动
        val tel: String,//电话
        val weight: Any//体重
)
