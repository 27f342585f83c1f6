/*
 * Chooses one of two reactions to a LocaleChangedEvent by index: index 0 fetches the configuration
 * again and maps the resulting Single together with the event, and any other index closes the
 * language selection screen with a result.
 */
package app.language.selection

import adapters.RxFunctionAdapter
import android.app.Activity
import android.content.Intent
import com.zensavo.modcore.service.core.locale.event.LocaleChangedEvent
import com.zensavo.modlanguageselector.ui.selection.LanguageSelectionActivity
import io.reactivex.internal.operators.single.SingleMap
import locale.LocaleEventFunction

class LanguageChangeResultHandler(
    val activity: LanguageSelectionActivity,
    val index: Int
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        // The cast is done before branching, so a non-LocaleChangedEvent input throws
        // ClassCastException for every index.
        val event = input as LocaleChangedEvent
        return when (index) {
            0 -> {
                // Trigger configuration refresh to retrieve updated information when language changed
                val single = activity.configurationApi.value.fetchConfiguration()
                SingleMap(single, RxFunctionAdapter(19, LocaleEventFunction(event, 6)))
            }
            else -> {
                // The caller receives the event's forced flag as EXTRA_IS_LANGUAGE_CHANGED, not a
                // comparison of the old and new locale.
                val isLanguageChanged = event.forced
                val intent = Intent()
                intent.putExtra("EXTRA_IS_LANGUAGE_CHANGED", isLanguageChanged)
                // The result is set before finish so that it is delivered to the launching
                // activity.
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
                Unit
            }
        }
    }
}
