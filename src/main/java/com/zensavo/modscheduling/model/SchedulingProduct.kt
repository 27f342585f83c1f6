package com.zensavo.modscheduling.model

/**
 * Scheduling representation of a product.
 */
class SchedulingProduct(
    val id: String,
    val name: String,
    val features: List<Feature>,
    val options: Map<String, Any>? = null,
    val isTrial: Boolean = true,
    val isHidden: Boolean = false,
    val isActive: Boolean = true,
    val isReminderEnabled: Boolean = true
)
