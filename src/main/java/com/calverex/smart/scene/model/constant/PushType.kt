/*
 * Maps push service strings to three notification kinds: app message, phone call and SMS.
 */
package com.calverex.smart.scene.model.constant

enum class PushType(val type: String) {
    /**
     * 消息推送
     */
    PUSH_TYPE_MESSAGE("personal_push_message_service"),

    /**
     * 电话通知
     */
    PUSH_TYPE_MOBILE("personal_push_call_service"),

    /**
     * 短信通知
     */
    PUSH_TYPE_SMS("personal_push_sms_service");

    companion object {
        @JvmStatic
        fun getByValue(type: String?): PushType? {
            // Matches the string exactly, case included. A null or unrecognized service string
            // returns null.
            for (operator in values()) {
                if (operator.type == type) {
                    return operator
                }
            }
            return null
        }
    }
}
