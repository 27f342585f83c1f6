package com.zensavo.dralalor.components.recyclerview.activitylogs;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zensavo.dralalor.components.recyclerview.ClickableViewHolder;
import com.zensavo.aspitefal.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * ViewHolder for the header of activity logs
 */
public class ActivityLogHeaderViewHolder extends ClickableViewHolder {

    // View
    public TextView dateView;

    // Activity
    public FragmentActivity activity;

    /**
     * ViewHolder constructor
     *
     * @param itemView Item view
     */
    public ActivityLogHeaderViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Binds the day label of the header
     *
     * @param item Date of the header
     */
    @Override
    public final void bind(Object item, OnItemClickListener listener) {
        super.bind(item, listener);
        // Item created
        Calendar itemDate = (Calendar) item;
        // Current date
        Calendar calendarDate = Calendar.getInstance();
        // Define current day label
        String currentDate;
        // Year and day of year are compared against the current date moved back by whole days.
        if (isDaysAgo(itemDate, calendarDate, 0)) {
            currentDate = activity.getString(R.string.today_android);
        }
        // Define yesterday day label
        else if (isDaysAgo(itemDate, calendarDate, 1)) {
            currentDate = activity.getString(R.string.yesterday_android);
        }
        // Define before yesterday day label
        else if (isDaysAgo(itemDate, calendarDate, 2)) {
            currentDate = activity.getString(R.string.before_yesterday_android);
        }
        // Define other days label
        else {
            // The pattern is built with the device locale, so day and month names come out in that
            // language.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE dd MMMM yyyy", Locale.getDefault());
            currentDate = simpleDateFormat.format(itemDate.getTime());
        }
        // Applies to every label, including the translated today, yesterday and before-yesterday
        // strings.
        currentDate = currentDate.toUpperCase(Locale.getDefault());
        dateView.setText(currentDate);
    }

    private static boolean isDaysAgo(Calendar itemDate, Calendar today, int days) {
        Calendar day = (Calendar) today.clone();
        day.add(Calendar.DAY_OF_YEAR, -days);
        return itemDate.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                && itemDate.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
    }

}
