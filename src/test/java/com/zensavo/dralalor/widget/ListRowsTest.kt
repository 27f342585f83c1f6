package com.zensavo.dralalor.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.widget.remotecontrol.component.view.favorite.FavoriteRemoteView
import com.zensavo.dralalor.widget.roomtypeselector.RoomTypeSelector
import com.zensavo.dralalor.widget.tagcloud.TagCloudView
import io.reactivex.functions.Consumer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rows of the app's lists, drawn in a list of a phone screen's size. */
@RunWith(RobolectricTestRunner::class)
class ListRowsTest {

    private val context: Context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)

    private fun layOut(view: View, height: Int = LIST_HEIGHT) {
        view.measure(View.MeasureSpec.makeMeasureSpec(LIST_WIDTH, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, LIST_WIDTH, height)
    }

    /** Each row of a vertical list is as tall as its content, so a list of a screen's height shows several of them. */
    @Test
    fun aVerticalListShowsSeveralRows() {
        val rows = listOf(
            R.layout.item_check_check_menu_generic, R.layout.item_debug_generic, R.layout.item_debug_list,
            R.layout.item_debug_modules_versions, R.layout.item_header_debug_list, R.layout.item_maintenance_list,
            R.layout.item_map_exploration_advice, R.layout.item_map_exploration_requirement,
            R.layout.item_multifloor_add_floor, R.layout.item_multifloor_selection_mapview,
            R.layout.item_settings_notifications_section, R.layout.item_settings_notifications_switch,
            R.layout.item_history_first, R.layout.item_history_list
        )
        rows.forEach { row ->
            val list = RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(row, parent, false)) {}
                    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
                    override fun getItemCount() = 10
                }
            }
            layOut(list)
            val name = context.resources.getResourceEntryName(row)
            assertTrue("$name: ${list.childCount} rows shown", list.childCount >= 3)
            (0 until list.childCount).forEach { assertTrue("$name is ${list.getChildAt(it).height} px tall", list.getChildAt(it).height < LIST_HEIGHT / 3) }
        }
    }

    /** Each room type and each name suggestion of the room edition is as wide as its content, so several show side by side. */
    @Test
    fun aHorizontalListShowsSeveralRowsSideBySide() {
        listOf(RoomTypeSelector(context), TagCloudView(context).apply { setItems(listOf("Kitchen", "Hall", "Office", "Bedroom")) }).forEach { list ->
            layOut(list)
            assertTrue("${list.javaClass.simpleName}: ${list.childCount} rows shown", list.childCount >= 3)
        }
    }

    /** The remote's favourites list lays out each favourite by name, then the manage row. */
    @Test
    fun theRemoteFavouritesListShowsEachFavouriteAndTheManageRow() {
        val view = FavoriteRemoteView(context)
        view.updateConfiguration(FavoriteRemoteView.Configuration(
            listOf(FavoriteRemoteView.SettingConfiguration("1", "Kitchen"), FavoriteRemoteView.SettingConfiguration("2", "Hall")),
            Consumer { }
        ))
        layOut(view)

        val list = view.findViewById<RecyclerView>(R.id.favorite_list)
        assertEquals(3, list.childCount)
        assertEquals(listOf("Kitchen", "Hall"), (0..1).map { list.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() })
        assertEquals(context.getString(R.string.home_favorites_carrousel_manage_button_title),
            list.getChildAt(2).findViewById<TextView>(R.id.tv_favorite_management_title).text.toString())
    }

    private companion object {
        const val LIST_WIDTH = 360
        const val LIST_HEIGHT = 640
    }
}
