/*
 * Menu entry model that declares five entry kinds, HOME through HELP.
 */
package com.zensavo.dralalor.beans;

public class ItemMenu implements Comparable {
    //
    // Enum
    //

    public enum ItemMenuType {
        HOME,
        SCHEDULE,
        MAINTENANCE,
        SETTINGS,
        HELP
    }

    @Override
    public final int compareTo(Object o) {
        ((ItemMenu) o).getClass();
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        ((ItemMenu) obj).getClass();
        throw null;
    }
}
