/*
 * Headless fragment, retained across configuration changes, that forwards each activity result to
 * the subject registered for its request code.
 */
package fr.o80.startactivityservice

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import io.reactivex.subjects.PublishSubject
import java.util.LinkedHashMap

class StartActivityFragment : Fragment() {

  internal val subjects = LinkedHashMap<Int, PublishSubject<Result>>()

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Unregistered codes are ignored, and the removal afterwards means each subject receives at
    // most one result.
    subjects[requestCode]?.onNext(Result(requestCode, resultCode, data))
    subjects.remove(requestCode)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    retainInstance = true
  }
}
