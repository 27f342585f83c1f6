/*
 * Contract for restarting the app from a given activity.
 */
package com.zensavo.dralalor.checkcheckmenu.usecase

import androidx.fragment.app.FragmentActivity

interface RestartApplicationUseCase {
    fun restart(activity: FragmentActivity)
}
