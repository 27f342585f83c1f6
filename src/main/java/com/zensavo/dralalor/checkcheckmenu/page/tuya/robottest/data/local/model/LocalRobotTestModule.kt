/*
 * Realm module whose schema holds just the two robot-test result classes.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.model

import io.realm.annotations.RealmModule

@RealmModule(classes = [LocalRobotTestResult::class, LocalRobotTestResultsRecord::class])
class LocalRobotTestModule
