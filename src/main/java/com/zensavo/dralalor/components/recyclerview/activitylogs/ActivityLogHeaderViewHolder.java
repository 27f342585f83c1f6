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
        // Only DAY_OF_YEAR is compared, so the year is ignored. A date from the same day last year
        // shows as today, and with Math.abs a date one day in the future shows as yesterday.
        if (Math.abs(itemDate.get(Calendar.DAY_OF_YEAR) - calendarDate.get(Calendar.DAY_OF_YEAR)) == 0) {
            currentDate = activity.getString(R.string.today_android);
        }
        // Define yesterday day label
        else if (Math.abs(itemDate.get(Calendar.DAY_OF_YEAR) - calendarDate.get(Calendar.DAY_OF_YEAR)) == 1) {
            currentDate = activity.getString(R.string.yesterday_android);
        }
        // Define before yesterday day label
        else if (Math.abs(itemDate.get(Calendar.DAY_OF_YEAR) - calendarDate.get(Calendar.DAY_OF_YEAR)) == 2) {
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

}
