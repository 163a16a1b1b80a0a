package com.dalsatec.doctor.bean

/**
 * A recommended doctor's post as shown in the medical center and consultation lists: the author
 * (name, avatar, department, honor), the text, its time and the interaction counts.
 */
data class DoctorRecommendBean(
    val id: Int = 0,
    val authorId: Int = 0,
    val name: String = "",
    val avatarUrl: String? = null,
    val department: String? = null,
    val honor: String? = null,
    val content: String? = null,
    val dateTime: String? = null,
    var likeCount: Int = 0,
    var isLike: Boolean = false,
    var collectionCount: Int = 0,
    var isCollection: Boolean = false,
    val replyCount: Int = 0,
    var isFollow: Boolean = false
)
