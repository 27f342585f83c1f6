/*
 * Picks the illustration for the log incitement dialog from the meal type and the current local
 * time, reading the time from one use case and passing both values to the default-illustration use
 * case.
 */
package com.zensavo.moduser.ui.incitement.usecase

import com.zensavo.moduser.ui.incitement.illustration.LogIncitementIllustration

internal class GetLogIncitementIllustrationUseCaseDefaultImpl(
    private val getCurrentTimeUseCase: GetCurrentTimeUseCase,
    private val getDefaultLogIncitementIllustrationUseCase: GetDefaultLogIncitementIllustrationUseCase
) : GetLogIncitementIllustrationUseCase {

    override fun invoke(
        mealType: MealType,
        nutritionScore: NutritionScore?,
        logIncitationType: LogIncitationType
    ): LogIncitementIllustration {
        val selectedTime = getCurrentTimeUseCase.getLocalTime()
        return getDefaultLogIncitementIllustrationUseCase.invoke(mealType, selectedTime)
    }
}
