/*
 * Turns an error delivered to a Kotlin one-argument function into a logged error and an error
 * dialog on the settings list. The int kind chosen at construction only picks which failed action
 * the log line names; every branch then asks the view model to publish a dialog-state change to
 * the Error state and returns Unit.
 */
package com.zensavo.dralalor.settings.list;

import com.zensavo.dralalor.LogMessages;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class SettingsListErrorHandler implements Function1 {
    /**
     * 0 is the maps redirection, 1 the product info redirection, and any other value the
     * logout-and-delete-data path.
     */
    public final int kind;
    public final SettingsListViewModel viewModel;

    public SettingsListErrorHandler(int kind, SettingsListViewModel settingsListViewModel) {
        this.kind = kind;
        this.viewModel = settingsListViewModel;
    }

    @Override
    public final Object invoke(Object error) {
        switch (this.kind) {
            case 0:
                // The argument must be a Throwable; any other type fails here with a
                // ClassCastException before anything is logged.
                final Throwable throwable = (Throwable) error;
                Timber.Forest.e(LogMessages.concat("SettingsList # Error during maps redirection # ", throwable));
                this.viewModel.publishActionResult(new SettingsListViewModel.SettingsListActionResult.DialogStateChanged(SettingsListContract.SettingsListDialogState.Error.INSTANCE));
                return Unit.INSTANCE;
            case 1:
                final Throwable throwable2 = (Throwable) error;
                Timber.Forest.e(LogMessages.concat("SettingsList # Error during product info redirection # ", throwable2));
                this.viewModel.publishActionResult(new SettingsListViewModel.SettingsListActionResult.DialogStateChanged(SettingsListContract.SettingsListDialogState.Error.INSTANCE));
                return Unit.INSTANCE;
            default:
                final Throwable throwable3 = (Throwable) error;
                Timber.Forest.e(LogMessages.concat("SettingsList # Error during logging user out and deleting data # ", throwable3));
                this.viewModel.publishActionResult(new SettingsListViewModel.SettingsListActionResult.DialogStateChanged(SettingsListContract.SettingsListDialogState.Error.INSTANCE));
                return Unit.INSTANCE;
        }
    }
}
