package com.zensavo.modscheduling.ui.configuration

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zensavo.aspitefal.R
import com.zensavo.modscheduling.ui.configuration.core.view.choicelist.SchedulingChoiceListView
import com.zensavo.modscheduling.ui.configuration.core.view.choicelist.model.SchedulingChoiceAdapterData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SchedulingChoiceListViewTest {

    /** The preset is shown and reported; picking another choice from the opened list swaps them. */
    @Test
    fun pickingAChoiceSwapsItWithThePreset() {
        val sameDay = SchedulingChoiceAdapterData("SAME_DAY", "Same day")
        val dayBefore = SchedulingChoiceAdapterData("PREVIOUS_DAY", "Day before")
        val selected = mutableListOf<SchedulingChoiceAdapterData>()
        val view = SchedulingChoiceListView(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.GSTheme))
        view.configure(listOf(sameDay, dayBefore), sameDay, object : SchedulingChoiceListView.SchedulingChoiceListItemSelectionListener {
            override fun onItemSelected(item: SchedulingChoiceAdapterData) { selected += item }
        }, null)
        val title = view.findViewById<AppCompatTextView>(R.id.titleTextView)
        val list = view.findViewById<RecyclerView>(R.id.choiceRecyclerView)
        assertEquals("Same day", title.text.toString())
        assertEquals(1, list.adapter!!.itemCount)

        title.performClick()
        assertEquals(View.VISIBLE, list.visibility)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val row = adapter.createViewHolder(list, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }.itemView as TextView
        assertEquals("Day before", row.text.toString())
        row.performClick()

        assertEquals("Day before", title.text.toString())
        assertEquals(View.GONE, list.visibility)
        assertEquals(listOf(sameDay, dayBefore), selected)
    }
}
