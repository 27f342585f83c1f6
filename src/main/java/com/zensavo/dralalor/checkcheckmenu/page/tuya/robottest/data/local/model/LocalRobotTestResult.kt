/*
 * Realm object for one test case's outcome, keyed by testCaseId as primary key, so each id is
 * unique.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class LocalRobotTestResult : RealmObject() {
    @PrimaryKey
    var testCaseId: String = ""
    var testCaseState: String = ""
    var testCaseInfo: String? = ""
}
