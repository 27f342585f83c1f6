/*
 * Enumerates the kinds of cleaning task, from whole-map cleaning to docking.
 */
package com.zensavo.dralalor.map.permanent.model.task

enum class CleaningTaskType {
    CLEAN_MAP,
    CLEAN_ALL,
    CLEAN_SPOT,
    EXPLORE,
    DOCKING;
}
