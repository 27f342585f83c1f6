/*
 * Realm object grouping a list of test-case results with the date they were saved, stored as a
 * string.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.model

import io.realm.RealmList
import io.realm.RealmObject

open class LocalRobotTestResultsRecord : RealmObject() {
    var testResults: RealmList<LocalRobotTestResult> = RealmList()
    var savedDate: String = ""
}
