/*
 * Lists the SDK's host settings, each constant wrapping a RobSetting whose value is a base URL
 * string. getConfigurations builds a new list of every constant's setting in declaration order.
 */
package cc.branerex.robartsdk2.internal.setings;

import java.util.ArrayList;
import java.util.List;

/**
 * In this Enum we have a list of RobSetting api
 */
public enum RobConfigurations {

    RobSettingIot(new RobSettingImpl<String>("https://staging.iot.vendor.example/iot/")),
    RobSettingServerFW(new RobSettingImpl<String>("https://update.vendor.example/"));

    private RobSetting<?> robSetting;

    RobConfigurations(RobSetting<?> robSetting) {
        this.robSetting = robSetting;
    }

    public RobSetting<?> getSetting() {
        return robSetting;
    }

    /**
     * @return the list of RobSetting object
     */
    public static List<RobSetting> getConfigurations() {
        final ArrayList<RobSetting> list = new ArrayList<>();
        for (final RobConfigurations configurations : RobConfigurations.values()) {
            // contains uses equals, which RobSettingImpl does not override, so a setting is
            // skipped only when the very same instance appears twice.
            if (!list.contains(configurations.getSetting())) {
                list.add(configurations.getSetting());
            }
        }
        return list;
    }
}
