package com.dalsatec.boost

/**
 * 配合flutter注册通知，向通知中心注册了监听消息的通知，通知中添加以下字段
 * @property accId 如果是群id,则为 'g_' +groupId  'd_'+doctorId 'c_'+chatId 'rg_'+groupId
 * @property isGroup 是否群
 * @property isDoctor 如果是单人聊天，是否是全科医生,需要转到患者详情时使用
 * @property isManager 是否该群我是管理员
 * @property patientId 如果是单人聊天，患者Id，需要转到患者详情时使用
 */
data class AccId(val accId: String, val isGroup: Boolean, val isDoctor: Boolean? = null, val isManager: Boolean? = null, val patientId: Int? = null) {

  /**
   * accId and isGroup must be present; a missing optional key gives null, and a wrongly typed
   * value throws ClassCastException.
   */
  constructor(map: HashMap<String, Any>) : this(
    map["accId"] as String, map["isGroup"] as Boolean,
    map["isDoctor"] as Boolean?, map["isManager"] as Boolean?,
    map["patientId"] as Int?
  )
}
