/*
 * Groups many small no-argument callbacks in one class, and the kind chosen at construction picks
 * which one runs when invoke is called. Kinds 0, 1, 3 and 4 hand a fixed status message to
 * Timber.a. Kinds 17 through 26 read a settings list and return, and 27 and 28 throw. Every other
 * kind does nothing and returns Unit.
 */
package com.zensavo.dralalor.otaupdate;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import com.zensavo.dralalor.settings.list.SettingsListScreenKt;
import com.zensavo.dralalor.theme.compose.AppThemeKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class OtaUpdateLogAction implements Function0 {
    /**
     * Fixed for the instance's life, so the same instance always runs the same branch.
     */
    public final int kind;

    public OtaUpdateLogAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Timber.a.b("Ota Update # Save Ota optional update last requested date # Success");
                break;
            case 1:
                Timber.a.b("Ota Update # Clear ota update last requested date # Success");
                break;
            // There is no case 2, so kind 2 falls to the end and just returns Unit.
            case 3:
                Timber.a.h("updateAlertState completed");
                break;
            case 4:
                Timber.a.h("checkRemindersAvailability completed");
                break;
            case 17:
                // Reading this static field makes the JVM initialize SettingsListScreenKt if that
                // hasn't happened yet; kinds 17 to 26 all do the same and then return Unit.
                List settingsBlocks = SettingsListScreenKt.defaultSettingsBlocks;
                break;
            case 18:
                List list = SettingsListScreenKt.defaultSettingsBlocks;
                break;
            case 19:
                List list2 = SettingsListScreenKt.defaultSettingsBlocks;
                break;
            case 20:
                List list3 = SettingsListScreenKt.defaultSettingsBlocks;
                break;
            case 21:
                List list4 = SettingsListScreenKt.defaultSettingsBlocks;
                break;
            case 22:
                List list5 = SettingsListScreenKt.defaultSettingsBlocks;
                break;
            case 23:
                List list6 = SettingsListScreenKt.defaultSettingsBlocks;
                break;
            case 24:
                List list7 = SettingsListScreenKt.defaultSettingsBlocks;
                break;
            case 25:
                List list8 = SettingsListScreenKt.defaultSettingsBlocks;
                break;
            case 26:
                List list9 = SettingsListScreenKt.defaultSettingsBlocks;
                break;
            case 27:
                // Kinds 27 and 28 never return: the read initializes AppThemeKt if needed, then
                // the IllegalStateException goes straight to the caller of invoke.
                StaticProvidableCompositionLocal staticProvidableCompositionLocal2 = AppThemeKt.AdditionalColorsLocal;
                throw new IllegalStateException("No SmartForce Additional Colors provided!");
            case 28:
                StaticProvidableCompositionLocal staticProvidableCompositionLocal3 = AppThemeKt.AdditionalColorsLocal;
                throw new IllegalStateException("No SmartForce Additional Typography provided!");
        }
        return Unit.INSTANCE;
    }
}
