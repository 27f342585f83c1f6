/*
 * Turns RxJava lifecycle callbacks of schedule save and delete calls into view model events, and
 * kind chooses which callback an instance serves. Kinds 0 and 2 take the Disposable given on
 * subscribe and publish ShowLoading. Kinds 1 and 3 take the Throwable given on error and publish a
 * failure event carrying it. Each branch returns Unit so the class fits a Kotlin Function1.
 */
package app.dralalor.schedule;

import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailContract;
import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailViewModel;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScheduleDialogEventHandler implements Function1
{
    public final PermanentMapScheduleDetailViewModel viewModel;
    public final int kind;

    public ScheduleDialogEventHandler(PermanentMapScheduleDetailViewModel viewModel, int kind)
    {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object input)
    {
        // The cast depends on kind: an instance built with kind 0 or 2 must receive a Disposable,
        // and one built with kind 1 or 3 a Throwable. Any other input throws ClassCastException.
        switch (kind)
        {
            case 0:
                return showSaveInProgress((Disposable) input);

            case 1:
                return showSaveError((Throwable) input);

            case 2:
                return showDeleteInProgress((Disposable) input);

            // Every kind other than 0, 1 or 2 is treated as a delete error, for example kind 3 or
            // 7.
            default:
                return showDeleteError((Throwable) input);
        }
    }

    /**
     * The disposable is neither kept nor disposed; only the moment of subscription matters.
     */
    private Unit showSaveInProgress(Disposable disposable)
    {
        viewModel.publishEvent(PermanentMapScheduleDetailContract.NewScheduleEvent.ShowLoading.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * The throwable is handed on in the save error event.
     */
    private Unit showSaveError(Throwable throwable)
    {
        viewModel.publishEvent(
                new PermanentMapScheduleDetailContract.NewScheduleEvent.DisplayError.ScheduleSavedFailed(throwable));

        return Unit.INSTANCE;
    }

    /**
     * Publishes the same ShowLoading event as a save, so the screen cannot tell a save from a
     * delete while loading.
     */
    private Unit showDeleteInProgress(Disposable disposable)
    {
        viewModel.publishEvent(PermanentMapScheduleDetailContract.NewScheduleEvent.ShowLoading.INSTANCE);
        return Unit.INSTANCE;
    }

    private Unit showDeleteError(Throwable throwable)
    {
        viewModel.publishEvent(
                new PermanentMapScheduleDetailContract.NewScheduleEvent.DisplayError.ScheduleDeletionFailed(throwable));
        return Unit.INSTANCE;
    }
}
