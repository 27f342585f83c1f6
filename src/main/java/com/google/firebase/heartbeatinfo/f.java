/*
 * Preferences edit that prunes set-valued entries against the value the storage derives from the
 * current time and then records how many entries survive. Entries that are not sets are left
 * untouched. The survivor count goes under key c as a Long, and the key is deleted when nothing
 * survives, so a stored count is never zero.
 */
package com.google.firebase.heartbeatinfo;

import androidx.compose.animation.core.c;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class f implements Function1 {
    public final HeartBeatInfoStorage d;

    public f(HeartBeatInfoStorage heartBeatInfoStorage) {
        this.d = heartBeatInfoStorage;
    }

    @Override
    public final Object invoke(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) obj;
        Preferences.Key unusedKey = HeartBeatInfoStorage.b;
        HeartBeatInfoStorage heartBeatInfoStorage = this.d;
        // Counts the sets that keep an entry.
        long count = 0;
        // Keeps only the current date in each set that contains it; other sets are removed
        for (Map.Entry<?, ?> entry : mutablePreferences.asMap().entrySet()) {
            if (entry.getValue() instanceof Set) {
                Preferences.Key key = (Preferences.Key) entry.getKey();
                Set set = (Set) entry.getValue();
                String date = heartBeatInfoStorage.b(System.currentTimeMillis());
                if (set.contains(date)) {
                    // Builds a one-element set. With a single element the duplicate check cannot
                    // fire, and a null value throws NullPointerException.
                    Object[] elements = {date};
                    HashSet singleDate = new HashSet(1);
                    Object element = elements[0];
                    Objects.requireNonNull(element);
                    if (!singleDate.add(element)) {
                        throw new IllegalArgumentException(c.k(element, "duplicate element: "));
                    }
                    mutablePreferences.e(key, Collections.unmodifiableSet(singleDate));
                    count++;
                } else {
                    mutablePreferences.d(key);
                }
            }
        }
        Preferences.Key countKey = HeartBeatInfoStorage.c;
        // Example: with sets {today, yesterday} and {yesterday}, the first shrinks to {today} and
        // the second is removed, so c becomes 1. If neither set held today, c is deleted.
        if (count == 0) {
            mutablePreferences.d(countKey);
        } else {
            mutablePreferences.e(countKey, Long.valueOf(count));
        }
        return null;
    }
}
