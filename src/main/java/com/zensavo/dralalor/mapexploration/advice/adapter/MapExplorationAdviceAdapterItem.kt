/*
 * Holds the immutable data for one row; a null linkTitle hides the link.
 */
package com.zensavo.dralalor.mapexploration.advice.adapter

data class MapExplorationAdviceAdapterItem(
        val id: Int,
        val iconResourceId: Int,
        val description: String,
        val linkTitle: String?
)
