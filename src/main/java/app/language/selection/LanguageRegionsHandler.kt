/*
 * Holds the steps of the region list flow, chosen by index, and all of them share the presenter's
 * locale service and view. Index 0 turns fetched Configurations into Region rows, index 1 sorts
 * those rows, and the else branch binds them to the fragment's list. Index 2 logs a failed
 * configuration fetch and shows a blocking dialog.
 */
package app.language.selection

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.zensavo.aspitefal.R
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Configurations
import com.zensavo.modlanguageselector.ui.selection.LanguageSelectionAdapter
import com.zensavo.modlanguageselector.ui.selection.LanguageSelectionPresenter
import com.zensavo.modlanguageselector.ui.selection.beans.Region
import dialogs.DialogButtonListener
import java.util.Locale
import timber.log.Timber

class LanguageRegionsHandler(
    val languagePresenter: LanguageSelectionPresenter,
    val index: Int
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? = when (index) {
        0 -> {
            val configurations = input as Configurations
            // Each localization of each market becomes one Region, so a locale listed under two
            // markets gives two rows. A row is marked selected only when both its language and its
            // country equal the locale service's current values.
            configurations.markets.flatMap { market ->
                market.locales.map { localization ->
                    val localeService = languagePresenter.localeService
                    val isSelected = localeService.getLanguage() == localization.lang &&
                        localeService.getRegion() == localization.country
                    val marketName = market.name
                    // Names are shown in the locale's own language. For example, Locale("fr",
                    // "FR") gives "France" and "français", and the first letter is then titlecased
                    // to "Français".
                    val locale = Locale(localization.lang, localization.country)
                    Region(
                        marketName,
                        localization.country,
                        locale.getDisplayCountry(locale),
                        localization.lang,
                        locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) },
                        isSelected
                    )
                }
            }
        }
        1 -> {
            val newRegions = input as List<Region>
            // By language name, then by country name when those tie.
            newRegions.sortedWith(compareBy<Region>({ it.languageName }, { it.countryName }))
        }
        2 -> {
            val exception = input as Throwable
            Timber.e(exception, "Failed to retrieve configuration")
            // Nothing is shown while the view is detached, because fragment.activity is forced
            // non-null just below.
            if (languagePresenter.view.isAdded) {
                val fragment: Fragment = languagePresenter.view
                if (fragment.isAdded) {
                    val activity = fragment.activity
                    val builder = AlertDialog.Builder(activity!!, R.style.GSDialogTheme)
                    builder.setTitle(R.string.languageselector_not_data_available_title_android)
                    builder.setMessage(R.string.languageselector_not_data_available_msg_android)
                    builder.setPositiveButton(android.R.string.ok, DialogButtonListener(fragment, 2))
                    // Back presses and outside taps do not close the dialog, so only the OK button
                    // does.
                    builder.setCancelable(false)
                    builder.create().show()
                }
            }
            Unit
        }
        else -> {
            val regions = input as List<Region>?
            if (languagePresenter.view.isAdded) {
                // A null list throws here, but only while the view is added.
                val shownRegions = regions!!
                val fragment = languagePresenter.view
                // On the first delivery the adapter is created and stored on the fragment. Later
                // deliveries reuse fragment.adapter, so that field must have been set whenever
                // listView.adapter is non-null.
                if (fragment.listView.adapter == null) {
                    val newAdapter = LanguageSelectionAdapter(fragment.context, shownRegions)
                    fragment.adapter = newAdapter
                    fragment.listView.adapter = newAdapter
                } else {
                    val adapter = fragment.adapter
                    adapter.regions = shownRegions
                    adapter.notifyDataSetChanged()
                }
            }
            Unit
        }
    }
}
