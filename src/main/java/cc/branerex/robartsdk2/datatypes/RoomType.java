package cc.branerex.robartsdk2.datatypes;

import android.util.Log;

import app.naming.StringMathUtils;

import java.util.Locale;

/**
 * Values are matched by name, not by position, so renaming a constant changes the string accepted
 * and produced for it.
 */
public enum RoomType {
    NONE,
    KITCHEN,
    OFFICE,
    SLEEPING,
    KIDS,
    BATH,
    CORRIDOR,
    LIVING,
    DINING,
    LAVATORY,
    STORAGE,
    HALLWAY,
    UNKNOWN_BY_SDK,
    STUDY,
    LAUNDRY_ROOM,
    GARDEROBE,
    PLAY_ROOM,
    GARAGE,
    BASEMENT,
    NO_GO_ZONE,
    BED,
    COFFEE_TABLE,
    DINING_TABLE,
    DESK,
    PET_AREA,
    TOYS,
    FLOWER,
    CABLES,
    LAMP,
    ARMCHAIR,
    CHAIR,
    STOOL,
    COUCH;

    private static final String TAG = RoomType.class.getName();

    /**
     * Converts a {@link RoomType} to a string (lowercase)
     *
     * @param roomType the {@link RoomType}
     * @return the String that was generated (lowercase!)
     */
    public static String roomTypeToString(RoomType roomType) {
        // Throws NullPointerException on a null argument; the fixed locale keeps the lowercase
        // name stable on devices with a Turkish or similar default locale.
        return roomType.toString().trim().toLowerCase(Locale.ENGLISH);
    }

    /**
     * Converts a string to a {@link RoomType}
     *
     * @param roomType the string (upper / lowercase)
     * @return the {@link RoomType} that was generated
     */
    public static RoomType stringToRoomType(final String roomType) {
        try {
            // Uses the English locale, matching the locale used for output. A null or
            // unmatched string falls back to UNKNOWN_BY_SDK rather than throwing.
            return RoomType.valueOf(roomType.trim().toUpperCase(Locale.ENGLISH));
        } catch (IllegalArgumentException | NullPointerException e) {
            Log.e(TAG, StringMathUtils.buildThreeTextString("The String: ", roomType,
                    " could not be mapped to a known value: ").append(e.getMessage()).toString());
            return RoomType.UNKNOWN_BY_SDK;
        }
    }
}
