package com.zensavo.modscheduling.ui.list.adapter.viewholder.model

/**
 * Identifies the product and the schedule emitted by a product view holder of the scheduling list.
 *
 * @property productId id of the product
 * @property scheduleId id of the schedule
 */
data class SchedulingListProductViewHolderEmittedData(
    val productId: String,
    val scheduleId: String,
)
