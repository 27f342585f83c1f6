package com.zensavo.dralalor.settings.theme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.architecture.mvi.view.activity.AbsMviActivity
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.components.recyclerview.ClickableViewHolder
import com.zensavo.dralalor.databinding.ItemAppThemeSettingBinding
import com.zensavo.dralalor.settings.theme.AppThemeSettingContract.AppThemeSettingEvent
import com.zensavo.dralalor.settings.theme.AppThemeSettingContract.AppThemeSettingState
import com.zensavo.dralalor.settings.theme.AppThemeSettingContract.AppThemeSettingUserIntent
import com.zensavo.dralalor.settings.theme.model.AppThemeMode
import com.zensavo.dralalor.settings.theme.model.AppThemeSettingItemList
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The app theme setting, opened from the settings list and the notification centre: light, dark
 * or the system's theme, the stored one ticked; a tapped row is stored and ticked.
 */
class AppThemeSettingActivity :
    AbsMviActivity<AppThemeSettingUserIntent, AppThemeSettingState, AppThemeSettingEvent>() {

    override val viewModel: AppThemeSettingViewModel by viewModel()

    private val adapter = ItemsAdapter { item ->
        viewModel.onUserIntent(
            when (item.appThemeMode) {
                AppThemeMode.Light -> AppThemeSettingUserIntent.LightModeItemClicked
                AppThemeMode.Dark -> AppThemeSettingUserIntent.DarkModeItemClicked
                AppThemeMode.System -> AppThemeSettingUserIntent.SystemModeItemClicked
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(
            RecyclerView(this).also {
                it.layoutManager = LinearLayoutManager(this)
                it.adapter = adapter
            },
        )
    }

    override fun render(state: AppThemeSettingState) {
        adapter.items = listOf(
            AppThemeSettingItemList(R.drawable.ic_app_theme_light, R.string.app_theme_setting_light, state.appThemeMode == AppThemeMode.Light, AppThemeMode.Light),
            AppThemeSettingItemList(R.drawable.ic_app_theme_dark, R.string.app_theme_setting_dark, state.appThemeMode == AppThemeMode.Dark, AppThemeMode.Dark),
            AppThemeSettingItemList(R.drawable.ic_app_theme_system, R.string.app_theme_setting_system, state.appThemeMode == AppThemeMode.System, AppThemeMode.System),
        )
    }

    /** The screen has no events. */
    override fun handleEvent(event: AppThemeSettingEvent) {}

    private class ItemsAdapter(private val onClick: (AppThemeSettingItemList) -> Unit) :
        RecyclerView.Adapter<AppThemeSettingViewHolder>() {

        var items: List<AppThemeSettingItemList> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            AppThemeSettingViewHolder(ItemAppThemeSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: AppThemeSettingViewHolder, position: Int) =
            holder.bind(items[position]) { item -> onClick(item as AppThemeSettingItemList) }

        override fun getItemCount() = items.size
    }
}
