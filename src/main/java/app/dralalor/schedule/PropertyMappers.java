/*
 * Registers inspectable view attributes with a PropertyMapper, and each call returns the integer
 * ID the mapper assigns to one named property. The IDs are kept and later passed to a
 * PropertyReader with the matching value, so a mapping and its read must use the same kind of
 * method. The text auto-size, tint and tint-mode entries use the app's own attribute IDs, while
 * baselineAligned uses the platform attribute. The last helper, unrelated to mapping, turns off
 * status bar contrast enforcement on a window.
 */
package app.dralalor.schedule;

import android.view.Window;
import android.view.inspector.PropertyMapper;

import com.zensavo.aspitefal.R;

import java.util.function.IntFunction;

public abstract class PropertyMappers {

    public static int mapAutoSizeTextType(PropertyMapper mapper, IntFunction mapping)
    {
        // The mapping turns the stored int into the enum name the inspector shows; mapIntEnum
        // needs it because the raw int alone carries no label.
        return mapper.mapIntEnum("autoSizeTextType", R.attr.autoSizeTextType, mapping);
    }

    public static int mapAutoSizeStepGranularity(PropertyMapper mapper)
    {
        // Plain int mapping: the value is reported as a number with no enum name attached.
        return mapper.mapInt("autoSizeStepGranularity", R.attr.autoSizeStepGranularity);
    }

    public static int mapAutoSizeMinTextSize(PropertyMapper mapper)
    {
        return mapper.mapInt("autoSizeMinTextSize", R.attr.autoSizeMinTextSize);
    }

    public static int mapAutoSizeMaxTextSize(PropertyMapper mapper)
    {
        return mapper.mapInt("autoSizeMaxTextSize", R.attr.autoSizeMaxTextSize);
    }

    public static int mapBaselineAligned(PropertyMapper mapper)
    {
        return mapper.mapBoolean("baselineAligned", android.R.attr.baselineAligned);
    }

    public static int mapButtonTint(PropertyMapper mapper)
    {
        // Tints and tint modes are mapped as objects because their values are a color state list
        // and a blend mode, not primitives.
        return mapper.mapObject("buttonTint", R.attr.buttonTint) ;
    }

    public static int mapButtonTintMode(PropertyMapper mapper)
    {
        return mapper.mapObject("buttonTintMode", R.attr.buttonTintMode) ;
    }

    public static int mapDrawableTint(PropertyMapper mapper)
    {
        return mapper.mapObject("drawableTint", R.attr.drawableTint) ;
    }

    public static int mapDrawableTintMode(PropertyMapper mapper)
    {
        return mapper.mapObject("drawableTintMode", R.attr.drawableTintMode) ;
    }

    public static int mapCheckMarkTint(PropertyMapper mapper)
    {
        return mapper.mapObject("checkMarkTint", R.attr.checkMarkTint) ;
    }

    public static int mapCheckMarkTintMode(PropertyMapper mapper)
    {
        return mapper.mapObject("checkMarkTintMode", R.attr.checkMarkTintMode) ;
    }

    public static int mapBackgroundTint(PropertyMapper mapper)
    {
        return mapper.mapObject("backgroundTint", R.attr.backgroundTint) ;
    }

    public static int mapBackgroundTintMode(PropertyMapper mapper)
    {
        return mapper.mapObject("backgroundTintMode", R.attr.backgroundTintMode) ;
    }

    public static int mapTint(PropertyMapper mapper)
    {
        return mapper.mapObject("tint", R.attr.tint) ;
    }

    public static int mapTintMode(PropertyMapper mapper)
    {
        return mapper.mapObject("tintMode", R.attr.tintMode) ;
    }

    public static void disableStatusBarContrastEnforcement(Window window)
    {
        // With enforcement off, the system no longer adds a translucent scrim behind a transparent
        // status bar, so the window's own content must keep the icons readable.
        window.setStatusBarContrastEnforced(false);
    }
}
