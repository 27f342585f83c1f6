package com.zensavo.dralalor.widget.remotecontrol.component.block.view

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zensavo.dralalor.R
import com.zensavo.dralalor.widget.remotecontrol.component.RemoteControlBlockSetting
import com.zensavo.dralalor.widget.remotecontrol.component.view.favorite.FavoriteRemoteView
import com.zensavo.dralalor.widget.remotecontrol.component.view.mapper.toFavoriteSettingConfiguration
import com.zensavo.dralalor.widget.remotecontrol.component.view.mapper.toPickerSettingConfiguration
import com.zensavo.dralalor.widget.remotecontrol.component.view.mapper.toSliderSettingConfiguration
import com.zensavo.dralalor.widget.remotecontrol.component.view.picker.PickerRecyclerView
import com.zensavo.dralalor.widget.slider.SliderPickerView
import com.zensavo.modchartev2.CharteUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

/**
 * Remote control view that exposes a list of [RemoteControlBlockSetting] into different forms.
 * This is a wrapper based on [PickerRecyclerView], [FavoriteRemoteView] and [SliderPickerView]
 * which allows depending on [Type] of view to switch between content to display.
 *
 */
class RemoteControlBlockView(
    context: Context,
    private val configuration: Configuration
) : ConstraintLayout(context) {

    private val compositeDisposable = CompositeDisposable()

    /**
     * The layout must be inflated before the updates below, which look up its child views by id.
     */
    init {
        View.inflate(context, R.layout.view_remote_control_block, this)
        updateTitle()
        updateBackgroundColor()
        updateSeparatorColor()
    }

    /**
     * Subscriptions exist only while the view is attached, so updates never reach a detached view.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        observeSettings()
    }

    /**
     * clear() rather than dispose() leaves the CompositeDisposable usable, so onAttachedToWindow
     * can subscribe again when the view is reattached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        compositeDisposable.clear()
    }

    /**
     * Each call to invalidate() drops every current subscription and resubscribes to the settings
     * stream, so a redraw also replays the settings into the child views. Clearing first keeps two
     * subscriptions from driving the same views.
     */
    override fun invalidate() {
        super.invalidate()
        compositeDisposable.clear()
        observeSettings()
    }

    /**
     * distinctUntilChanged runs before the visibility filter, so it compares whole lists: a new
     * list that differs only in hidden items still causes a rebuild. Results are delivered on the
     * main thread because they touch views, and errors end the stream after being logged.
     */
    private fun observeSettings() {
        configuration.settings
            .distinctUntilChanged()
            .map { items ->
                // Only exposes items that are supposed to be visible.
                items.filter { it.isInitiallyVisible }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = this@RemoteControlBlockView::updateListItems,
                onError = Timber::e
            )
            .addTo(compositeDisposable)
    }

    /**
     * With a null titleResourceId the title is GONE, not INVISIBLE, so it takes no space in the
     * layout.
     */
    private fun updateTitle() {
        configuration.titleResourceId?.let {
            findViewById<AppCompatTextView>(R.id.title).setText(it)
            findViewById<AppCompatTextView>(R.id.title).visibility = View.VISIBLE
        } ?: run {
            findViewById<AppCompatTextView>(R.id.title).visibility = View.GONE
        }
    }

    /**
     * Only the child matching configuration.type is rebuilt and made visible, and the other two
     * are hidden. Since type is fixed per instance, the same child is rebuilt on every emission.
     */
    internal fun updateListItems(items: List<RemoteControlBlockSetting>) {
        when (configuration.type) {
            Type.FAVORITE -> {
                updateFavoriteConfiguration(items)
                // Displays based views based on type
                findViewById<PickerRecyclerView>(R.id.features).visibility = View.GONE
                findViewById<SliderPickerView>(R.id.slider_picker).visibility = View.GONE
                findViewById<FavoriteRemoteView>(R.id.favorites).visibility = View.VISIBLE
            }
            Type.PICKER -> {
                updatePickerConfiguration(items)
                // Displays based views based on type
                findViewById<PickerRecyclerView>(R.id.features).visibility = View.VISIBLE
                findViewById<SliderPickerView>(R.id.slider_picker).visibility = View.GONE
                findViewById<FavoriteRemoteView>(R.id.favorites).visibility = View.GONE
            }
            Type.SLIDER -> {
                updateSliderConfiguration(items)
                // Displays based views based on type
                findViewById<PickerRecyclerView>(R.id.features).visibility = View.GONE
                findViewById<SliderPickerView>(R.id.slider_picker).visibility = View.VISIBLE
                findViewById<FavoriteRemoteView>(R.id.favorites).visibility = View.GONE
            }
        }
    }

    private fun updateSliderConfiguration(items: List<RemoteControlBlockSetting>) {
        findViewById<SliderPickerView>(R.id.slider_picker).updateConfiguration(
            SliderPickerView.Configuration(
                settings = items.map { it.toSliderSettingConfiguration() },
                isDarkTheme = configuration.isDarkTheme,
                everSelectedSettings = configuration.inputSelectedSettingsObservable.filter {
                    it.isNotEmpty()
                }.map {
                    it.first()
                },
                outputSelectedSettingConsumer = configuration.outputSelectedSettingConsumer
            )
        )
    }

    /**
     * Favorites get neither the selected nor the enabled stream, only the output consumer.
     */
    private fun updateFavoriteConfiguration(items: List<RemoteControlBlockSetting>) {
        findViewById<FavoriteRemoteView>(R.id.favorites).updateConfiguration(
            FavoriteRemoteView.Configuration(
                settingConfigurations = items.map {
                    it.toFavoriteSettingConfiguration()
                },
                outputSelectedSettingConsumer = configuration.outputSelectedSettingConsumer
            )
        )
    }

    private fun updatePickerConfiguration(items: List<RemoteControlBlockSetting>) {
        findViewById<PickerRecyclerView>(R.id.features).updateConfiguration(
            PickerRecyclerView.Configuration(
                settingConfigurations = items.map {
                    // The picker shows at most four settings: with six visible items only the
                    // first four are mapped and shown, with fewer all are shown.
                    it.toPickerSettingConfiguration()
                }.take(4),
                inputSelectedSettingsObservable = configuration.inputSelectedSettingsObservable,
                inputEnabledSettingsObservable = configuration.inputEnabledSettingsObservable,
                outputSelectedSettingConsumer = configuration.outputSelectedSettingConsumer
            )
        )
    }

    private fun updateBackgroundColor() {
        val color = getPrimaryColor()
        findViewById<ConstraintLayout>(R.id.mainContainer).setBackgroundColor(color)
    }

    private fun updateSeparatorColor() {
        val color = getSecondaryColor()
        findViewById<View>(R.id.separator).setBackgroundColor(color)
    }

    /**
     * The primary and secondary colors swap their theme attributes with isDarkTheme, so the
     * separator always uses the opposite color of the background.
     */
    private fun getPrimaryColor() = getColorFromAttr(
        if (configuration.isDarkTheme) {
            R.attr.gs_background_color_complementary
        } else {
            R.attr.gs_background_color_main
        }
    )

    private fun getSecondaryColor() = getColorFromAttr(
        if (configuration.isDarkTheme) {
            R.attr.gs_background_color_main
        } else {
            R.attr.gs_background_color_complementary
        }
    )

    private fun getColorFromAttr(attr: Int) =
        CharteUtils.resolveThemeAttrData(context, attr)

    // General type of view displayed
    enum class Type {
        PICKER,
        SLIDER,
        FAVORITE
    }

    /**
     * Module configuration
     *
     * @param titleResourceId string resource id to be used as module title.
     *                        No title will be displayed if null.
     * @param isDarkTheme flag defining view background color : complementary
     *                    theme color when set, main theme color otherwise
     * @param settings list of input settings that will be displayed as part of the module.
     * @param inputSelectedSettingsObservable Input data stream of list of currently
     *                                         selected features.
     * @param inputEnabledSettingsObservable Input data stream of list of features
     *                                        that can be selected or unselected.
     * @param outputSelectedSettingConsumer Output data stream of feature IDs selected by the user.
     * @param type The type (display mode) of the view
     */
    class Configuration(
        val titleResourceId: Int?,
        val isDarkTheme: Boolean,
        val settings: Observable<List<RemoteControlBlockSetting>>,
        val inputSelectedSettingsObservable: Observable<List<String>>,
        val inputEnabledSettingsObservable: Observable<List<String>>,
        val outputSelectedSettingConsumer: Consumer<String>,
        val type: Type
    )
}
