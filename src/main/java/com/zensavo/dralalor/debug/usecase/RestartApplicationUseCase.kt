/*
 * Declares restarting the application from a given activity.
 */
package com.zensavo.dralalor.debug.usecase

import android.app.Activity

interface RestartApplicationUseCase {
    operator fun invoke(activity: Activity)
}
