/*
 * Bundles dated test results, app and firmware versions, and a signature string.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest

data class Attachment(
    val date: String,
    val appVersionCode: String,
    val firmwareVersion: String,
    val testResults: LinkedHashMap<String, TestResultExport>,
    val signature: String
)
