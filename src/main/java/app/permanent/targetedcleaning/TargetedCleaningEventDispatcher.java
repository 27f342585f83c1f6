/*
 * Turns reactive callbacks into UI events on the targeted-cleaning view model. Kind 0 receives a
 * Disposable at subscription and publishes ShowLoadingDialog. Any other kind receives a Throwable
 * and publishes ShowErrorDialog. Both branches return Unit.INSTANCE so the class satisfies
 * Kotlin's Function1.
 */
package app.permanent.targetedcleaning;

import com.zensavo.dralalor.map.permanent.targetedcleaning.PermanentMapTargetedCleaningViewModel;
import com.zensavo.dralalor.map.permanent.targetedcleaning.TargetedCleaningContract;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TargetedCleaningEventDispatcher implements Function1 {
    public final PermanentMapTargetedCleaningViewModel viewModel;
    // 0 = on subscribe (show loading), anything else = on error
    public final int kind;

    public TargetedCleaningEventDispatcher(PermanentMapTargetedCleaningViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object it) {
        // A non-Disposable input to kind 0, or a non-Throwable input to any other kind, throws
        // ClassCastException before any event is published.
        switch (kind) {
            case 0:
                Disposable disposable = (Disposable) it;
                TargetedCleaningContract.TargetedCleaningEvent.ShowLoadingDialog event = TargetedCleaningContract.TargetedCleaningEvent.ShowLoadingDialog.INSTANCE;
                viewModel.publishEvent(event);
                return Unit.INSTANCE;
            default:
                Throwable error = (Throwable) it;
                TargetedCleaningContract.TargetedCleaningEvent.ShowErrorDialog event2 = TargetedCleaningContract.TargetedCleaningEvent.ShowErrorDialog.INSTANCE;
                viewModel.publishEvent(event2);
                return Unit.INSTANCE;
        }
    }
}
