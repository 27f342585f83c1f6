/*
 * Holds the navigation arguments for the scheduling configuration screen, whose single argument is
 * a required schedule id string stored under the "scheduleId" key. fromBundle rejects a bundle
 * that lacks the key or holds null under it, so an instance built that way always has a non-null
 * id. equals, hashCode and toString all read the id through getScheduleId.
 */
package com.zensavo.modscheduling.ui.configuration;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SchedulingConfigurationFragmentArgs implements NavArgs {
    public final HashMap values = new HashMap();

    @NonNull
    public static SchedulingConfigurationFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SchedulingConfigurationFragmentArgs args = new SchedulingConfigurationFragmentArgs();
        // Setting the class loader before any read lets the bundle unparcel its contents with this
        // module's classes.
        bundle.setClassLoader(SchedulingConfigurationFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("scheduleId")) {
            String scheduleId = bundle.getString("scheduleId");
            if (scheduleId == null) {
                throw new IllegalArgumentException("Argument \"scheduleId\" is marked as non-null but was passed a null value.");
            }
            args.values.put("scheduleId", scheduleId);
            return args;
        } else {
            throw new IllegalArgumentException("Required argument \"scheduleId\" is missing and does not have an android:defaultValue");
        }
    }

    public final String getScheduleId() {
        return (String) this.values.get("scheduleId");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            SchedulingConfigurationFragmentArgs other = (SchedulingConfigurationFragmentArgs) object;
            // Two instances differ if only one holds the key. Otherwise the ids are compared by
            // value, and two nulls count as equal.
            if (this.values.containsKey("scheduleId") != other.values.containsKey("scheduleId")) {
                return false;
            } else {
                return this.getScheduleId() == null ? other.getScheduleId() == null : this.getScheduleId().equals(other.getScheduleId());
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // An instance without an id hashes to 31. Equal ids give equal hashes, which keeps this
        // consistent with equals.
        return 31 + (this.getScheduleId() != null ? this.getScheduleId().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SchedulingConfigurationFragmentArgs{scheduleId=" + this.getScheduleId() + "}";
    }

    public static final class Builder {
    }
}
