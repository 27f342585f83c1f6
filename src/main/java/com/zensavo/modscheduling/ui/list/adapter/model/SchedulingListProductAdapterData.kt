package com.zensavo.modscheduling.ui.list.adapter.model

/**
 * Used to show several scheduled programs for the given product.
 *
 * @param productId     String the product`s unique id
 * @param productName   String the product`s displayable name
 * @param schedules     list of scheduled programs for the given product
 * @param productsCount Int the number of products shown
 */
data class SchedulingListProductAdapterData(val productId: String, val productName: String, val schedules: ArrayList<SchedulingListProgramAdapterData>, val productsCount: Int)
