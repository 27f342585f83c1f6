/*
 * Stores the arguments for one of four settings composables, and when invoked with a Composer
 * calls the one that kind selects with those arguments. Each constructor fixes kind: the LocalDate
 * one sets 3, the String-value one 0, the Function1-value one 1, and the Modifier.Companion one 2.
 * The value and content fields are typed loosely and cast back in invoke, so their runtime types
 * must match what the constructor for that kind stored.
 */
package com.zensavo.dralalor.settings.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.zensavo.dralalor.widget.compose.RequirementKt;
import com.zensavo.moduser.ui.information.composables.RcuPersonalInformationBirthDayInputKt;

import java.time.LocalDate;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsInputLambda implements Function2
{
    public final int kind;
    public final Modifier modifier;
    /**
     * Holds a LocalDate for kind 3, a String for kinds 0 and 2, and a Function1 callback for kind
     * 1.
     */
    public final Object value;
    public final String title;
    public final boolean enabled;
    /**
     * Holds a Function1 for kind 3, a ComposableLambdaImpl for kinds 0 and 1, and a Function0 for
     * kind 2.
     */
    public final Function content;
    /**
     * For kinds 0, 1 and 3 these are Compose change flags fed to updateChangedFlags. For kind 2
     * the value goes to Requirement as an ordinary int argument instead.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Builds the kind 3 form, which invoke sends to RcuPersonalInformationBirthDayInput.
     */
    public SettingsInputLambda(Modifier modifier, LocalDate value, String title,  boolean enabled, Function1 content, int changedFlags, int defaultFlags) {
        this.kind = 3;
        this.modifier = modifier;
        this.value = value;
        this.title = title;
        this.enabled = enabled;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public SettingsInputLambda(String title, String value, Modifier modifier, boolean enabled, ComposableLambdaImpl content, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.title = title;
        this.value = value;
        this.modifier = modifier;
        this.enabled = enabled;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public SettingsInputLambda(String title, Modifier modifier, boolean enabled, Function1 value, ComposableLambdaImpl content, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.title = title;
        this.modifier = modifier;
        this.enabled = enabled;
        this.value = value;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public SettingsInputLambda(String title, boolean enabled, int changedFlags, Modifier.Companion modifier, String value, Function0 content, int changed, int defaultFlags) {
        this.kind = 2;
        this.title = title;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.modifier = modifier;
        this.value = value;
        this.content = content;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Object composerObject = composerArg;
        ((Number)changedArg).intValue();
        // kind selects which composable this lambda calls again
        switch (kind) {
            // Only kind 3 reaches this branch, because the constructors set no kind outside 0 to
            // 3.
            default: {
                Composer composer = (Composer)composerObject;
                // Bit 0 is set on the stored flags before they are normalised; for example, stored
                // flags 6 become 7 before updateChangedFlags.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Function1 content = (Function1)this.content;
                int defaultFlags = this.defaultFlags;
                RcuPersonalInformationBirthDayInputKt.RcuPersonalInformationBirthDayInput(this.modifier, (LocalDate)this.value, this.title, this.enabled, content, composer, updatedFlags, defaultFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer)composerObject;
                // Kind 2 builds its flags from the constant 1 alone, because its changedFlags
                // field travels as a normal argument of Requirement.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                RequirementKt.Requirement(this.title, this.enabled, this.changedFlags, (Modifier.Companion)this.modifier, (String)this.value, (Function0)this.content, composer, updatedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)composerObject;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.content;
                int defaultFlags = this.defaultFlags;
                Function1 callback = (Function1)this.value;
                // For this kind, value holds the callback and content is passed on as a
                // two-argument function.
                SettingsScaffoldKt.SettingsScaffold(this.title, this.modifier, this.enabled, callback, (kotlin.jvm.functions.Function2) content, composer, updatedFlags, defaultFlags);
                return Unit.INSTANCE;
            }
            // Kind 0 falls through to the code after the switch, which calls SettingsParameter.
            case 0: 
        }
        Composer composer = (Composer)composerObject;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ComposableLambdaImpl content = (ComposableLambdaImpl) this.content;
        int defaultFlags = this.defaultFlags;
        String text = (String)this.value;
        // The stored String goes in as the second argument, and content is passed on as a
        // Function3.
        SettingsParameterKt.SettingsParameter(this.title, text, this.modifier, this.enabled, (kotlin.jvm.functions.Function3) content, composer, updatedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
