/*
 * Carries the same date, versions and ordered results as Attachment, minus the signature.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest

data class AttachmentData(
    val date: String,
    val appVersionCode: String,
    val firmwareVersion: String,
    val testResults: LinkedHashMap<String, TestResultExport>
)
