/*
 * Shows a list of favorite settings or, when there are none, an empty message with an add button.
 * Callers push a Configuration through updateConfiguration; it is stored and then mapped by
 * toAdapterDataList into adapter rows. A row click, a change of selected row and a tap on the add
 * button each send a string id to the configuration's consumer. Rows send their own id, and the
 * add button sends FavoritesBlockButtonsType.CREATION.id. Until a configuration has arrived, these
 * events are dropped, because the consumer is reached through null-safe calls.
 */
package com.zensavo.dralalor.widget.remotecontrol.component.view.favorite

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.dralalor.R
import com.zensavo.dralalor.components.recyclerview.ClickableViewHolder
import com.zensavo.dralalor.widget.remotecontrol.component.block.favorites.FavoritesBlockButtonsType
import com.zensavo.dralalor.widget.remotecontrol.component.view.favorite.adapter.FavoriteRemoteAdapter
import com.zensavo.dralalor.widget.remotecontrol.component.view.favorite.adapter.FavoriteRemoteAdapterData
import com.zensavo.dralalor.widget.remotecontrol.component.view.favorite.mapper.toAdapterDataList
import com.zensavo.modcore.ui.recyclerview.AbsRecyclerViewHolder
import io.reactivex.functions.Consumer

class FavoriteRemoteView @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), AbsRecyclerViewHolder.OnViewHolderSelectedItemChangeListener<FavoriteRemoteAdapterData>, ClickableViewHolder.OnItemClickListener {

    private val emptyDescription: AppCompatTextView
    private val addFavorite: AppCompatTextView
    private val recyclerView: RecyclerView
    // The adapter receives this view, which implements both the selection and the item-click
    // listener interfaces.
    private val favoriteAdapter = FavoriteRemoteAdapter(this)
    // Null until the first updateConfiguration call.
    private var configuration: Configuration? = null

    init {
        View.inflate(context, R.layout.favorite_remote_component, this)
        emptyDescription = rootView.findViewById(R.id.tv_remote_favorite_empty)
        addFavorite = rootView.findViewById(R.id.tv_remote_add_favorite)
        recyclerView = rootView.findViewById(R.id.favorite_list)
        recyclerView.adapter = favoriteAdapter
        // Keeps the list out of nested scrolling with any scrolling parent.
        recyclerView.isNestedScrollingEnabled = false
        addFavorite.setOnClickListener {
            configuration?.outputSelectedSettingConsumer?.accept(FavoritesBlockButtonsType.CREATION.id)
        }
    }

    private fun setConfiguration(newConfiguration: Configuration?) {
        configuration = newConfiguration
        // With a null configuration, only the field changes and the visibility stays as it was.
        newConfiguration?.let {
            val adapterDataList = it.toAdapterDataList()
            if (adapterDataList.isEmpty()) {
                // The adapter keeps its old items here; they are only hidden with the list.
                hideFavoritesList()
            } else {
                showFavoritesList(adapterDataList)
            }
        }
    }

    override fun onSelectedItemChanged(selectedItem: FavoriteRemoteAdapterData) {
        configuration?.outputSelectedSettingConsumer?.accept(selectedItem.id)
    }

    // Returning false means this view never consumes a touch, so after a DOWN it gets no further
    // events of that gesture.
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        super.onTouchEvent(e)
        return false
    }

    fun updateConfiguration(configuration: Configuration) {
        setConfiguration(configuration)
    }

    override fun onItemClick(item: Any?) {
       // Expects the clicked item to be a FavoriteRemoteAdapterData; its id is forwarded just as
       // on a selection change.
       configuration?.outputSelectedSettingConsumer?.accept((item as FavoriteRemoteAdapterData).id)
    }

    private fun showFavoritesList(adapterDataList: List<FavoriteRemoteAdapterData>) {
        emptyDescription.visibility = GONE
        addFavorite.visibility = GONE
        recyclerView.visibility = VISIBLE
        favoriteAdapter.setItems(adapterDataList)
    }

    private fun hideFavoritesList() {
        emptyDescription.visibility = VISIBLE
        addFavorite.visibility = VISIBLE
        recyclerView.visibility = GONE
    }

    // settingConfigurations is the source of the rows, and outputSelectedSettingConsumer receives
    // every id this view reports.
    data class Configuration(
        val settingConfigurations: List<SettingConfiguration>,
        val outputSelectedSettingConsumer: Consumer<String>
    )

    // id is the value sent back to the consumer when this setting is chosen.
    data class SettingConfiguration(
        val id: String,
        val title: String
    )
}
