/*
 * Enumerates scheduling page-load analytics events as a closed hierarchy. Each subclass has a
 * private constructor and exactly one companion instance holding its page name, such as
 * Schedule_List, with unknown as the fallback.
 */
package com.zensavo.modscheduling.event.dictionary

sealed class SchedulingPageLoad(val name: String) {

    /**
     * Because this class is named List, it hides kotlin.collections.List inside
     * SchedulingPageLoad.
     */
    class List private constructor(name: String) : SchedulingPageLoad(name) {

        companion object {
            val list = List("Schedule_List")
        }
    }

    class Details private constructor(name: String) : SchedulingPageLoad(name) {

        companion object {
            val details = Details("Schedule_Details")
        }
    }

    class DeleteConfirmation private constructor(name: String) : SchedulingPageLoad(name) {

        companion object {
            val deleteConfirmation = DeleteConfirmation("Schedule_Delete_Confirmation")
        }
    }

    class SaveFailed private constructor(name: String) : SchedulingPageLoad(name) {

        companion object {
            val saveFailed = SaveFailed("Schedule_Save_Failed")
        }
    }

    class Unknown private constructor(name: String) : SchedulingPageLoad(name) {

        companion object {
            val unknown = Unknown("unknown")
        }
    }
}
