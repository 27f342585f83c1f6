/*
 * An RxJava Action run when a schedule save (kind 0) or delete (any other kind) completes; it
 * publishes the matching success event on the view model.
 */
package app.dralalor.schedule;

import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailContract;
import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailViewModel;

import io.reactivex.functions.Action;

public final class ScheduleResultAction implements Action
{
    public final PermanentMapScheduleDetailViewModel viewModel;
    public final int kind;

    public ScheduleResultAction(PermanentMapScheduleDetailViewModel viewModel, int kind)
    {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public void run()
    {
        switch (kind)
        {
            case 0:
                showSaveSuccess();
                break;
            default:
                showDeleteSuccess();
                break;
        }
    }

    private void showSaveSuccess()
    {
        // getHasExistingSchedule is read when the action runs, not when it is built, so the event
        // reflects the view model's state at completion.
        viewModel.publishEvent(new PermanentMapScheduleDetailContract.NewScheduleEvent.DisplaySuccess.ScheduleSavedSucceed(viewModel.getHasExistingSchedule()));
    }

    private void showDeleteSuccess()
    {
        viewModel.publishEvent(PermanentMapScheduleDetailContract.NewScheduleEvent.DisplaySuccess.ScheduleDeletionSucceed.INSTANCE);
    }
}
