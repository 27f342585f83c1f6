package com.zensavo.dralalor.tutorial.datasource

import com.zensavo.dralalor.tutorial.data.TutorialType

/**
 * Information container about tutorials that have been already displayed at once
 */
interface TutorialAlreadyDisplayedDataSource {
    /**
     * Returns false for a type that was never marked.
     */
    fun isAlreadyDisplayed(type: TutorialType): Boolean
    fun markAlreadyDisplayed(type: TutorialType)
}
