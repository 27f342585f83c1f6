package app.language.selection

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import comparators.SortingComparator
import com.zensavo.aspitefal.R
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Configurations
import com.zensavo.modlanguageselector.ui.selection.LanguageSelectionAdapter
import com.zensavo.modlanguageselector.ui.selection.LanguageSelectionPresenter
import com.zensavo.modlanguageselector.ui.selection.beans.Region
import dialogs.DialogButtonListener
import java.util.Locale
import timber.log.Timber

/**
 * Index 0 builds regions from the configuration, 1 sorts them, 2 handles a load error, any other
 * value shows the regions.
 */
class LanguageRegionsHandler(
    val languagePresenter: LanguageSelectionPresenter,
    val index: Int
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? = when (index) {
        0 -> {
            val configurations = o as Configurations
            // One Region per market locale, flattened; a market with no locales adds nothing and
            // no markets gives an empty list.
            configurations.getMarkets().flatMap { market ->
                market.getLocales().map { localization ->
                    val localeService = languagePresenter.localeService
                    // Marked selected only when both language and country match the current locale
                    // service values.
                    val isSelected = localeService.getLanguage() == localization.lang &&
                        localeService.getRegion() == localization.country
                    val marketName = market.getMarketName()
                    // Display names use the locale itself, so each entry shows in its own
                    // language, e.g. "fr"/"FR" gives "France" and "Français".
                    val locale = Locale(localization.lang, localization.country)
                    Region(
                        region = marketName,
                        countryCodeShort = localization.country,
                        countryDisplayName = locale.getDisplayCountry(locale),
                        languageCodeShort = localization.lang,
                        languageDisplayName = locale.getDisplayLanguage(locale).capitalize(),
                        isSelected = isSelected
                    )
                }
            }
        }
        1 -> {
            val newRegions = o as List<Region>
            newRegions.sortedWith(SortingComparator(2))
        }
        2 -> {
            val exception = o as Throwable
            Timber.e(exception, "Failed to retrieve configuration")
            // The error dialog needs an attached fragment and its activity; when detached the
            // error is only logged.
            if (languagePresenter.view.isAdded) {
                val fragment: Fragment = languagePresenter.view
                if (fragment.isAdded) {
                    val activity = fragment.activity
                    val builder = AlertDialog.Builder(activity!!, R.style.GSDialogTheme)
                    builder.j(R.string.languageselector_not_data_available_title_android)
                    builder.d(R.string.languageselector_not_data_available_msg_android)
                    builder.h(android.R.string.ok, DialogButtonListener(fragment, 2))
                    // Makes the dialog non-cancelable, so it closes only through the OK button.
                    builder.a.k = false
                    builder.a().show()
                }
            }
            Unit
        }
        else -> {
            val regions = o as List<Region>?
            if (languagePresenter.view.isAdded) {
                // The list is dereferenced only after the attach check, so a null list throws only
                // while the view is attached.
                val shownRegions = regions!!
                val fragment = languagePresenter.view
                val adapter = fragment.adapter
                // The first result creates and attaches the adapter; later results reuse it and
                // refresh in place.
                if (adapter == null) {
                    val context = fragment.context
                    val newAdapter = LanguageSelectionAdapter()
                    newAdapter.context = context
                    newAdapter.regions = shownRegions
                    fragment.adapter = newAdapter
                    fragment.listView.adapter = newAdapter
                } else {
                    adapter.regions = shownRegions
                    adapter.notifyDataSetChanged()
                }
            }
            Unit
        }
    }
}
