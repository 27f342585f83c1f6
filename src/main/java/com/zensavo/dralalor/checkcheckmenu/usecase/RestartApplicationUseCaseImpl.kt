/*
 * Restarts the app: starts the splash screen as the root of a new, cleared task, finishes and
 * removes the caller's task, then exits the process with status 0.
 */
package com.zensavo.dralalor.checkcheckmenu.usecase

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.zensavo.dralalor.splashscreen.SplashscreenActivity

class RestartApplicationUseCaseImpl : RestartApplicationUseCase {
    override fun restart(activity: FragmentActivity) {
        val intent = Intent(activity, SplashscreenActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
        activity.finishAndRemoveTask()
        Runtime.getRuntime().exit(0)
    }
}
