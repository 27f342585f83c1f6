/*
 * Contract for a suspending check that decides whether in-app feedback should be shown.
 */
package com.zensavo.dralalor.feedback

interface ShouldShowInAppFeedbackUseCase {
    suspend operator fun invoke(): Boolean
}
