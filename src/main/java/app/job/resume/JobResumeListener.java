/*
 * Listens for a task action. When b fires and job.s() returns true, it hands the job a JobResult
 * and a JobState. Kind 0 pairs ResumeAsyncTimeOut with RunningAsync, and any other kind pairs
 * ResumeDelay with RunningDelay.
 */
package app.job.resume;

import com.kochava.core.job.job.internal.Job;
import com.kochava.core.job.job.internal.JobAction;
import com.kochava.core.job.job.internal.JobResult;
import com.kochava.core.job.job.internal.JobState;
import com.kochava.core.task.action.internal.TaskActionListener;

public final class JobResumeListener implements TaskActionListener
{
    public final Job job;
    public final int kind;

    public JobResumeListener(Job job, int kind) {
        this.kind = kind;
        this.job = job;
    }

    @Override
    public final void b() {
        switch (kind) {
            case 0:
                if (job.s()) {
                    // Both branches pass null and -1L as the result's other two values.
                    job.k(new JobResult<>(JobAction.ResumeAsyncTimeOut, null, -1L), JobState.RunningAsync);
                }
                break;
            default:
                if (job.s()) {
                    job.k(new JobResult<>(JobAction.ResumeDelay, null, -1L), JobState.RunningDelay);
                }
                break;
        }
    }
}
