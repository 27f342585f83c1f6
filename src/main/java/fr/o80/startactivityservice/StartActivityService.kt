package fr.o80.startactivityservice

import androidx.appcompat.app.AppCompatActivity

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
}
