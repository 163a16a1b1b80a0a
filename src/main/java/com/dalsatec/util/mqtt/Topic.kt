/*
 * Names the MQTT topics the helper uses. USER_INFO_PUSH reads the current user id each time
 * value() is called, so it follows account changes.
 */
package com.dalsatec.util.mqtt

import com.dalsatec.patient.util.AccountManager

enum class Topic{
    TOPIC_CHAT{
        override fun value(): String {
            return "chat_surplus"
        }
    },
    TOPIC_PLAN {
        override fun value(): String {
            return "plan_completed"
        }
    },
    USER_INFO_PUSH{
        override fun value(): String {
            return "user_info_push/${AccountManager.getInstance().userId}"
        }
    };

    abstract fun value(): String
}
