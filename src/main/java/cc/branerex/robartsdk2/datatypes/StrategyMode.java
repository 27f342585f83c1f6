package cc.branerex.robartsdk2.datatypes;

import android.util.Log;

import app.naming.StringMathUtils;

import java.util.Locale;

public enum StrategyMode {
    /**
     * Ids start at 1; -1 is reserved for the fallback and must not be reused.
     */
    NORMAL(1),
    WALLS_AND_CORNERS(2),
    DEEP(3),
    NONE(4),
    UNKNOWN_BY_SDK(-1);

    private static final String TAG = StrategyMode.class.getName();

    private final int strategyModeId;

    StrategyMode(int strategyModeId) {
        this.strategyModeId = strategyModeId;
    }

    public int getStrategyModeId() {
        return strategyModeId;
    }

    /**
     * An unmatched id returns UNKNOWN_BY_SDK, and so does an explicit -1, since that is its id.
     */
    public static StrategyMode getStrategyModeFromId(int strategyModeId) {
        for (StrategyMode strategyMode: values()) {
            if (strategyMode.getStrategyModeId() == strategyModeId) {
                return strategyMode;
            }
        }
        return UNKNOWN_BY_SDK;
    }

    /**
     * Converts a {@link StrategyMode} to a string (lowercase)
     *
     * @param strategyMode the {@link StrategyMode}
     * @return the String that was generated (lowercase!)
     */
    public static String strategyModeToString(StrategyMode strategyMode) {
        // Throws on null; the fixed locale keeps the output stable across device locales.
        return strategyMode.toString().trim().toLowerCase(Locale.ENGLISH);
    }

    /**
     * Converts a string to a {@link StrategyMode}
     *
     * @param strategyMode the string (upper / lowercase)
     * @return the {@link StrategyMode} that was generated
     */
    public static StrategyMode stringToStrategyMode(final String strategyMode) {
        try {
            // Case and surrounding whitespace are ignored; null or unmatched input maps to
            // UNKNOWN_BY_SDK after logging.
            return StrategyMode.valueOf(strategyMode.trim().toUpperCase());
        } catch (IllegalArgumentException | NullPointerException e) {
            Log.e(TAG, StringMathUtils.buildThreeTextString("The String: ", strategyMode,
                    " could not be mapped to a known value: ").append(e.getMessage()).toString());
            return StrategyMode.UNKNOWN_BY_SDK;
        }
    }
}
