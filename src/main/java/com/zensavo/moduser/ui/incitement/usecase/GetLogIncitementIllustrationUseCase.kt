package com.zensavo.moduser.ui.incitement.usecase

import com.zensavo.moduser.ui.incitement.illustration.LogIncitementIllustration

/**
 * Use case responsible for retrieving the current illustration that must be displayed with
 * the log incitement dialog.
 *
 * Illustration returned by this is based on current time and displayed meal.
 */
fun interface GetLogIncitementIllustrationUseCase {
    /**
     * Mapping from meal, optional nutrition score and incitation type to the illustration shown in
     * the log incitement dialog.
     */
    operator fun invoke(
        mealType: MealType,
        nutritionScore: NutritionScore?,
        logIncitationType: LogIncitationType
    ): LogIncitementIllustration
}
