/*
 * Packs the arguments of one of three composable calls into a single Function2, with kind set by
 * the constructor used: 0 for sliderPicker, 1 for sliderBackground, 2 for
 * SimpleDatePickerInDatePickerDialog. The shared Object and Function fields carry a different
 * meaning per kind, so invoke casts each back to the type its constructor stored, and reading a
 * field under the wrong kind would throw ClassCastException. In every kind the Integer passed to
 * invoke is only null-checked.
 */
package com.zensavo.dralalor.widget.compose;

import androidx.compose.material3.SelectableDates;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.zensavo.moduser.ui.information.composables.SimpleDatePickerInDatePickerDialogKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PickerComposable implements Function2 {
    /**
     * Set only by the constructors, to 0, 1 or 2; invoke handles 0 and 1 explicitly and sends
     * anything else to the date picker.
     */
    public final int kind;
    public final int changed;
    public final Object source;
    public final boolean enabled;
    public final long color;
    public final Object option;
    public final Function callback;
    public final Object target;
    public final int defaults;

    /**
     * Kind 1: the first int is passed as the leading argument of sliderBackground, and the last
     * int, stored in defaults, is the one turned into changed flags.
     */
    public PickerComposable(int changed, Integer progress, boolean enabled, long progressColor, Function1 onProgressChange, Function1 onProgressChangeFinished, Modifier modifier, int defaults) {
        this.kind = 1;
        this.changed = changed;
        this.source = progress;
        this.enabled = enabled;
        this.color = progressColor;
        this.option = onProgressChange;
        this.callback = onProgressChangeFinished;
        this.target = modifier;
        this.defaults = defaults;
    }

    /**
     * Kind 2: the submit callback is kept in callback and the date-change callback in target, so
     * target holds a Function1 here rather than a Modifier.
     */
    public PickerComposable(long primaryColor, boolean enabled, SelectableDates selectableDates, Shape shape, Function0 onSubmitButtonClick, Function1 onDateChange, int changed, int defaults) {
        this.kind = 2;
        this.color = primaryColor;
        this.enabled = enabled;
        this.source = selectableDates;
        this.option = shape;
        this.callback = onSubmitButtonClick;
        this.target = onDateChange;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 0: callback holds a Function2 for the trailing content, while changed and defaults keep
     * their usual roles.
     */
    public PickerComposable(List items, String label, Function2 trailingComposable, Modifier modifier, boolean leadingIconEnabled, long leadingIconSelectedColor, int changed, int defaults) {
        this.kind = 0;
        this.source = items;
        this.option = label;
        this.callback = trailingComposable;
        this.target = modifier;
        this.enabled = leadingIconEnabled;
        this.color = leadingIconSelectedColor;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function2 trailingComposable = (Function2) this.callback;
                long leadingIconSelectedColor = this.color;
                SliderPickerKt.sliderPicker((List) this.source, (String) this.option, trailingComposable, (Modifier) this.target, this.enabled, leadingIconSelectedColor, composer, flags, this.defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Uses defaults, not changed, as the mask for the forced-recompose flags, matching
                // how the kind 1 constructor stored its two ints.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.defaults | 1);
                Function1 onProgressChangeFinished = (Function1) this.callback;
                Modifier modifier = (Modifier) this.target;
                SliderPickerKt.sliderBackground(this.changed, (Integer) this.source, this.enabled, this.color, (Function1) this.option, onProgressChangeFinished, modifier, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function1 onDateChange = (Function1) this.target;
                SimpleDatePickerInDatePickerDialogKt.SimpleDatePickerInDatePickerDialog(this.color, this.enabled, (SelectableDates) this.source, (Shape) this.option, (Function0) this.callback, onDateChange, composer, flags, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
