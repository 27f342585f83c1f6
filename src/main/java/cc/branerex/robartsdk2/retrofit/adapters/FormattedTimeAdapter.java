package cc.branerex.robartsdk2.retrofit.adapters;

import cc.branerex.robartsdk2.scopes.FormattedTimeScope;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import java.util.Date;

import org.joda.time.format.DateTimeFormat;

/**
 * A Moshi adapter that is able to convert a String time into a JAVA format.
 */

public class FormattedTimeAdapter {

    /**
     * The literal 'Z' is matched as text and is not read as a zone. The formatter is built again
     * on every call.
     */
    @FormattedTimeScope
    @FromJson
    public Date fromJson(final String formattedTime) {
        // Parses the formatted time and converts the result to a Date
        return DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZoneUTC().parseDateTime(formattedTime).toDate();
    }

    @ToJson
    public String toJson(@FormattedTimeScope final Date date) {
        // Uses the same pattern as fromJson, so a written value can be read back. A null date
        // throws here; the annotation only selects this adapter.
        return DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZoneUTC().print(date.getTime());
    }

}
