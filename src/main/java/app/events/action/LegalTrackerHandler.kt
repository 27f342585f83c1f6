/*
 * Implements one callback whose behaviour is fixed by kind: kind 0 serializes a
 * TrackerSelectionLite to JSON with Gson and returns it as Base64 text, and any other kind passes
 * a tracker list to the repository's gateway and returns Unit.
 */
package app.events.action

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.zensavo.moddatatracking.api.legal.LegalRepositoryImpl
import com.zensavo.moddatatracking.api.legal.data.Tracker
import com.zensavo.moddatatracking.api.legal.data.TrackerSelectionLite

class LegalTrackerHandler(
    private val repository: LegalRepositoryImpl,
    private val kind: Int
) : kotlin.jvm.functions.Function1<Any?, Any>
{
    override fun invoke(aValue: Any?): Any = run {
        when (kind) {
            0 -> {
                val tracker = aValue as TrackerSelectionLite

                try {
                    val json = Gson().toJson(tracker, TrackerSelectionLite::class.java)

                    // A JsonIOException yields an empty string; other exceptions, such as a failed
                    // cast above, are not caught here.
                    Base64.encodeToString(json.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
                } catch (e: JsonIOException) {
                    ""
                }
            }
            else -> {
                // The cast is unchecked, so element types are not verified here.
                val trackers = aValue as MutableList<Tracker>
                repository.gateway.setTrackers(trackers)
                Unit
            }
        }
    }
}
