/*
 * Restarts the app: it launches the splash screen in a new, cleared task, removes the current
 * activity's task, then terminates the process.
 */
package com.zensavo.dralalor.debug.usecase

import android.app.Activity
import android.content.Intent
import com.zensavo.dralalor.splashscreen.SplashscreenActivity

class RestartApplicationUseCaseImpl : RestartApplicationUseCase {
    override fun invoke(activity: Activity) {
        val mStartActivity = Intent(activity, SplashscreenActivity::class.java)
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(mStartActivity)
        activity.finishAndRemoveTask()
        Runtime.getRuntime().exit(0)
    }
}
