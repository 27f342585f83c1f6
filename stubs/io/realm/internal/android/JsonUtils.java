// Stand-in for io.realm.internal.android.JsonUtils (Realm Java 10.19): reads the dates of JSON
// imports, as milliseconds since 1970 or as an ISO 8601 date.
package io.realm.internal.android;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class JsonUtils {
    public static Date stringToDate(String date) {
        if (date == null || date.length() == 0) {
            return null;
        }
        try {
            return new Date(Long.parseLong(date));
        } catch (NumberFormatException e) {
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                return format.parse(date);
            } catch (ParseException pe) {
                throw new io.realm.exceptions.RealmException("Could not parse date: " + date, pe);
            }
        }
    }
}
