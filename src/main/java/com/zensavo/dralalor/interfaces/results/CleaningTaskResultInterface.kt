/*
 * Callback handed a cleaning history detail, which may arrive null.
 */
package com.zensavo.dralalor.interfaces.results

import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail

interface CleaningTaskResultInterface {
    fun onCleaningHistoryDetail(infos: LocalCleaningHistoryDetail?)
}
