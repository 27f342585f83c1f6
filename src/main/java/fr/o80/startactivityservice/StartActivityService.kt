package fr.o80.startactivityservice

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

class StartActivityService(activity: AppCompatActivity) {

  private val manager = activity.supportFragmentManager

  /**
   * Reuses a fragment already attached under TAG, so recreating the activity does not add a second
   * one.
   */
  private val startActivityFragment: StartActivityFragment by lazy {
    (manager.findFragmentByTag(TAG) as StartActivityFragment?) ?: run {
      val fragment = StartActivityFragment()

      val tx = manager.beginTransaction()
      tx.add(fragment, TAG)
      // The commit is asynchronous, so the fragment may not be attached when this returns.
      tx.commit()

      fragment
    }
  }

  /**
   * Starts the activity of [intent] and emits its result, when it finishes.
   */
  fun startActivityForResult(intent: Intent, requestCode: Int): Single<Result> {
    val subject = PublishSubject.create<Result>()
    val fragment = startActivityFragment
    fragment.subjects[requestCode] = subject
    // The fragment must be attached before it can start an activity.
    manager.executePendingTransactions()
    fragment.startActivityForResult(intent, requestCode)
    return subject.firstOrError()
  }
}
