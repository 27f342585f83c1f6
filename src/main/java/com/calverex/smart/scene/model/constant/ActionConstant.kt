/*
 * Defines the string codes that identify each kind of scene action and groups some of them into
 * arrays, so callers can classify an action by checking whether its type string is in an array.
 * Several codes appear in more than one array. For example, the device and device-group codes are
 * in every local-execution array. The arrays hold plain strings, so a membership check compares
 * them exactly, case included.
 */
package com.calverex.smart.scene.model.constant

const val ACTION_TYPE_DEVICE = "dpIssue"
const val CLIENT_INTERNAL_ACTION_TYPE_COMMON = "clientCommon"
const val CLIENT_INTERNAL_ACTION_TYPE_MULTI_DEVICE = "clientMultiDpIssue"
const val ACTION_TYPE_DEVICE_GROUP = "deviceGroupDpIssue"
const val ACTION_TYPE_ENERGY = "energyDpIssue"
const val ACTION_TYPE_TOGGLE = "toggle"
const val ACTION_TYPE_INFRARED = "irIssue"
const val ACTION_TYPE_DELAY = "delay"
const val ACTION_TYPE_SMS = "smsSend"
const val ACTION_TYPE_PHONE = "mobileVoiceSend"
const val ACTION_TYPE_MESSAGE = "appPushTrigger"

const val ACTION_TYPE_TRIGGER = "ruleTrigger"
const val ACTION_TYPE_DISABLE_AUTOMATION = "ruleDisable"
const val ACTION_TYPE_ENABLE_AUTOMATION = "ruleEnable"
const val ACTION_TYPE_ARMED = "armedState"
const val ACTION_TYPE_LIGHT = "ruleLightTrigger"
const val ACTION_TYPE_AI = "aiAction"
const val ACTION_TYPE_IRISSUEVII = "irIssueVii"
const val ACTION_TYPE_SPACE_CONTROL = "spaceControl"


/**
 * 批量控制受理
 */
const val ACTION_TYPE_BATCH_CONTROL_DEVICE = "batchControl"

/**
 * dp点步进
 */
const val ACTION_TYPE_DP_STEP = "dpStep"

/**
 * 空间批量控制
 */
const val ACTION_TYPE_SPACE_BATCH_CONTROL = "spaceBatchControl"

/**
 * 标准型批量控制
 */
const val ACTION_TYPE_STANDARD_BATCH_CONTROL = "standardBatchControl"

/**
 * Holds the three push codes (SMS, phone and app message) plus the delay code. This makes it
 * pushTypeArray with delay added.
 */
val notExecuteArray = arrayOf(
    ACTION_TYPE_SMS,
    ACTION_TYPE_PHONE,
    ACTION_TYPE_MESSAGE,
    ACTION_TYPE_DELAY
)

/**
 * Contains every code in localExecuteArray plus the toggle code.
 */
val newLocalExecuteArray = arrayOf(
    ACTION_TYPE_DEVICE, ACTION_TYPE_DEVICE_GROUP, ACTION_TYPE_TOGGLE, ACTION_TYPE_IRISSUEVII
)

/**
 * Contains supplementLocalExecuteArray's two codes plus the irIssueVii code.
 */
val localExecuteArray = arrayOf(
    ACTION_TYPE_DEVICE, ACTION_TYPE_DEVICE_GROUP, ACTION_TYPE_IRISSUEVII
)
val supplementLocalExecuteArray = arrayOf(
    ACTION_TYPE_DEVICE, ACTION_TYPE_DEVICE_GROUP
)
/**
 * Lists six device-level codes. The device-group code and the client-internal codes are not among
 * them, so a device-group action fails this check.
 */
val deviceTypeActionArray = arrayOf(
    ACTION_TYPE_DP_STEP,
    ACTION_TYPE_TOGGLE,
    ACTION_TYPE_IRISSUEVII,
    ACTION_TYPE_DEVICE,
    ACTION_TYPE_INFRARED,
    ACTION_TYPE_ENERGY
)
/**
 * Contains automationTypeArray's enable and disable codes plus the rule trigger code.
 */
val sceneTypeArray = arrayOf(
    ACTION_TYPE_DISABLE_AUTOMATION,
    ACTION_TYPE_ENABLE_AUTOMATION,
    ACTION_TYPE_TRIGGER
)
val automationTypeArray = arrayOf(
    ACTION_TYPE_DISABLE_AUTOMATION,
    ACTION_TYPE_ENABLE_AUTOMATION
)
val pushTypeArray = arrayOf(
    ACTION_TYPE_SMS,
    ACTION_TYPE_PHONE,
    ACTION_TYPE_MESSAGE
)
/**
 * Holds only the space and standard batch codes. The plain batchControl code and dpStep are not in
 * it.
 */
val scenarioV2BatchControlTypeArray = arrayOf(
    ACTION_TYPE_SPACE_BATCH_CONTROL,
    ACTION_TYPE_STANDARD_BATCH_CONTROL
)
