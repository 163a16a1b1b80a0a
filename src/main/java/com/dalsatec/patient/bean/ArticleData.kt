/*
 * Holds one article record as a single Kotlin data class: its author, content, counts, status,
 * forwarding details and circle. Equality, hashing, copy and toString all come from every
 * constructor property.
 */
package com.dalsatec.patient.bean

import com.dalsatec.patient.bean.enumeration.FollowEnum
import com.dalsatec.patient.bean.enumeration.UserType

/**
 * Only the five vars (favoriteCount, isFavorite, followEnum, isLike, likeCount) can change on an
 * existing instance. Because they take part in equals and hashCode, changing one alters both,
 * which matters for instances kept in hash-based collections. Fields typed non-null Any, such as
 * rejectNote, still require a value.
 */
data class ArticleData(
    val userType: UserType?,
    val authorId: Int,
    val authorName: String,
    val author: Author?,
    val name: String?,
    val nickName: String?,
    val avatarUrl: String?,
    val columnList: List<Any>,
    val comments: Int,
    val content: String,
    val createdBy: String,
    val positionStatment: String?,
    val department: String?,
    val diseaseList: List<Any>,
    val doctorName: String,
    var favoriteCount: Int,
    val gmtCreate: String,
    val gmtUpdate: String,
    val hospitalName: String,
          val id: Int,
    var isFavorite: Boolean?,
    var followEnum: FollowEnum,
    var isLike: Boolean?,
    val lastReadDate: Any,
    var likeCount: Int,
    val records: Int?,
    val rejectNote: Any,
    val soldOutNote: Any,
    val sources: String,
    val status: String,
    val submitDate: String,
    val summary: String,
    val tagNames: List<Any>,
    val title: String?,
    val topicList: List<Any>,
    val updateBy: String,
    val updateDate: String,
    val imgList: List<ArticleUrl>?,
    val type: ArticleType,
    val forward: Int?,
    val forwardSource: String?,
    val forwardId: Int?,
    val articleSimpleInfo: ArticleSimpleInfo?,
    val schoolName: String?,
    val specialityName: String?,
    val circleName: String?,
    val circleId: Long?
)
