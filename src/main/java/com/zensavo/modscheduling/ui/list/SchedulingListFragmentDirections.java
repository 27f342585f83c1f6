/*
 * Builds the navigation action from the scheduling list to the scheduling configuration screen,
 * carrying a required schedule id. The action stores the id under "scheduleId", and getArguments
 * copies it into the Bundle that SchedulingConfigurationFragmentArgs.fromBundle reads on arrival,
 * so the key strings on both sides must stay identical.
 */
package com.zensavo.modscheduling.ui.list;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.zensavo.aspitefal.R;

import java.util.HashMap;

public class SchedulingListFragmentDirections {
    public static ActionSchedulingListFragmentToSchedulingConfigurationFragment actionSchedulingListFragmentToSchedulingConfigurationFragment(String scheduleId) {
        return new ActionSchedulingListFragmentToSchedulingConfigurationFragment(scheduleId);
    }

    public static class ActionSchedulingListFragmentToSchedulingConfigurationFragment implements NavDirections {
        public final HashMap arguments = new HashMap();

        public ActionSchedulingListFragmentToSchedulingConfigurationFragment(String scheduleId) {
            // Rejecting null here keeps a null id out of the bundle, which fromBundle on the
            // receiving side would refuse.
            if (scheduleId == null) {
                throw new IllegalArgumentException("Argument \"scheduleId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("scheduleId", scheduleId);
            }
        }

        @Override
        public final int getActionId() {
            // Action resource id from the navigation graph; the NavController uses it to find the
            // destination.
            return R.id.action_schedulingListFragment_to_schedulingConfigurationFragment;
        }

        public final String getScheduleId() {
            return (String) this.arguments.get("scheduleId");
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                SchedulingListFragmentDirections.ActionSchedulingListFragmentToSchedulingConfigurationFragment other = (SchedulingListFragmentDirections.ActionSchedulingListFragmentToSchedulingConfigurationFragment) object;
                // The instances differ when only one holds the key. Otherwise the ids are compared
                // by value, and two nulls count as equal.
                if (this.arguments.containsKey("scheduleId") != other.arguments.containsKey("scheduleId")) {
                    return false;
                } else if (this.getScheduleId() != null) {
                    if (!this.getScheduleId().equals(other.getScheduleId())) {
                        return false;
                    }
                } else if (other.getScheduleId() != null) {
                    return false;
                }

                return true;
            } else {
                return false;
            }
        }

        @Override
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The constructor always stores the key, so the bundle produced here always carries
            // the id.
            if (this.arguments.containsKey("scheduleId")) {
                String scheduleId = (String) this.arguments.get("scheduleId");
                bundle.putString("scheduleId", scheduleId);
            }

            return bundle;
        }

        @Override
        public final int hashCode() {
            // The trailing literal is the value that toString reports as actionId. For an id of
            // "a", whose hash is 97, the result is (97 + 31) * 31 = 3968 plus that literal.
            return ((this.getScheduleId() != null ? this.getScheduleId().hashCode() : 0) + 31) * 31 + 2131296372;
        }

        @Override
        public final String toString() {
            return "ActionSchedulingListFragmentToSchedulingConfigurationFragment(actionId=2131296372){scheduleId=" + this.getScheduleId() + "}";
        }
    }
}
