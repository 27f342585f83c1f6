/*
 * Bundles eight unrelated deferred tasks into one Runnable, each reading up to four untyped slots
 * that the creator must fill with the types its case casts to. Case 0 schedules a transport event
 * and reports the outcome through a callback. Case 1 moves a job into the Running state under a
 * lock. The other cases forward the four slots to a static method. A wrong type in any slot fails
 * with ClassCastException only when run is called.
 */
package app.dispatch;

import android.content.Intent;
import android.util.Pair;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.zensavo.dralalor.communication.receivers.actions.branerex.maps.BranerexMapsEditionsActionsReceiver;
import com.kochava.core.job.internal.JobParameters;
import com.kochava.core.job.job.internal.Job;
import com.kochava.core.job.job.internal.JobResultApi;
import com.kochava.core.job.job.internal.JobState;
import com.kochava.core.task.internal.TaskApi;
import com.calverex.sdk.aistream.StreamResultCallback;
import com.calverex.sdk.aistream.ThingAiStream;
import com.calverex.sdk.device.bddqdbd;
import com.calverex.sdk.hardware.qpqddpb$pdqppqb;
import com.calverex.sdk.home.OooOOO$Oooo000;
import com.calverex.sdk.home.bean.ThingSecondaryListDataBean;
import com.calverex.sdk.home.o000O000;
import com.calverex.smart.android.aistream.data.StreamImage;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack;
import com.calverex.smart.camera.ipccamerasdk.bean.CameraInfoBean;
import com.calverex.smart.camera.middleware.p2p.ThingSmartCameraP2P;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.sdk.api.IResultCallback;

import java.util.logging.Logger;

public final class DispatchRunnable implements Runnable {
    // Selects which of the grouped tasks this instance runs
    public final int taskId;
    /**
     * Untyped slots whose meaning depends entirely on taskId.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Slot order matters: for example, case 0 needs (DefaultScheduler, TransportContext,
     * TransportScheduleCallback, EventInternal) in first to fourth.
     */
    public DispatchRunnable(int i, Object obj, Object obj2, Object obj3, Object obj4) {
        this.taskId = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0:
                TransportContext transportContext = (TransportContext) this.second;
                TransportScheduleCallback transportScheduleCallback = (TransportScheduleCallback) this.third;
                EventInternal eventInternal = (EventInternal) this.fourth;
                Logger logger2 = DefaultScheduler.f;
                DefaultScheduler defaultScheduler = (DefaultScheduler) this.first;
                // A null scheduler throws NullPointerException here; because this sits outside the
                // try, that exception leaves run instead of reaching the callback.
                defaultScheduler.getClass();
                Logger logger3 = DefaultScheduler.f;
                try {
                    TransportBackend transportBackend = defaultScheduler.c.get(transportContext.b());
                    // A null result from the lookup keyed by transportContext.b() is treated as an
                    // unregistered backend.
                    if (transportBackend == null) {
                        String str = "Transport backend '" + transportContext.b() + "' is not registered";
                        logger3.warning(str);
                        // The callback receives an IllegalArgumentException with the same text
                        // that was logged, and nothing is scheduled.
                        transportScheduleCallback.f(new IllegalArgumentException(str));
                    } else {
                        // The result of transportBackend.a(eventInternal) goes, with the scheduler
                        // and context, into an IndexedPredicate of id 0 passed to
                        // defaultScheduler.e; success is reported with null only after that call
                        // returns.
                        defaultScheduler.e.c(new IndexedPredicate(0, defaultScheduler, transportContext, transportBackend.a(eventInternal)));
                        transportScheduleCallback.f(null);
                    }
                } catch (Exception e) {
                    logger3.warning("Error scheduling event " + e.getMessage());
                    transportScheduleCallback.f(e);
                }
                return;
            case 1:
                Job job = (Job) this.first;
                JobResultApi jobResultApi = (JobResultApi) this.second;
                JobState jobState = (JobState) this.third;
                JobParameters jobParameters = (JobParameters) this.fourth;
                job.getClass();
                // The state read and write happen while holding the monitor of the static Job.q,
                // so they are serialized with other code that locks on it, across all Job
                // instances.
                synchronized (Job.q) {
                    TaskApi taskApi = job.m;
                    // If the job's task has already started, the result and state are stored as a
                    // pair in job.p, and the method returns without changing state or calling
                    // job.i.
                    if (taskApi != null && taskApi.isStarted()) {
                        job.p = new Pair<>(jobResultApi, jobState);
                        return;
                    }
                    // The move happens only from the exact expected state. If an earlier call
                    // already set Running, a second call expecting the prior state fails here and
                    // logs instead of running twice.
                    if (job.l != jobState) {
                        job.f.e("updateJobFromState failed, job not in the matching from state. current state = " + job.l + " from state = " + jobState);
                        return;
                    }
                    // Setting Running inside the lock lets only one caller pass the check above.
                    job.l = JobState.Running;
                }
                // job.i is called after the synchronized block, so the lock is not held while it
                // runs.
                job.i(jobParameters, jobResultApi, true);
                return;
            case 2:
                // This case and the ones below only cast the slots and delegate, so slot order
                // must match the target method's parameters.
                BranerexMapsEditionsActionsReceiver.handleEditionAction((BranerexMapsEditionsActionsReceiver) this.first, (Intent) this.second, (String) this.third, this.fourth);
                return;
            case 3:
                // The slots are not passed in declaration order: the string is first, the stream
                // second, the image third and the callback fourth.
                StreamImage streamImage = (StreamImage) this.third;
                ThingAiStream thingAiStream = (ThingAiStream) this.second;
                ThingAiStream.v((String) this.first, thingAiStream, streamImage, (StreamResultCallback) this.fourth);
                return;
            case 4:
                bddqdbd.a((bddqdbd) this.first, (boolean[]) this.second, (String) this.third, (IResultCallback) this.fourth);
                return;
            case 5:
                qpqddpb$pdqppqb.c((qpqddpb$pdqppqb) this.first, (String) this.second, (String) this.third, (String) this.fourth);
                return;
            case 6:
                OooOOO$Oooo000.b((OooOOO$Oooo000) this.first, (o000O000) this.second, (HomeBean) this.third, (ThingSecondaryListDataBean) this.fourth);
                return;
            default:
                // Every id other than 0 to 6 reaches this camera call, so an unknown id casts its
                // slots for it instead of being ignored.
                ThingSmartCameraP2P.e((ThingSmartCameraP2P) this.first, (String) this.second, (CameraInfoBean) this.third, (OperationDelegateCallBack) this.fourth);
                return;
        }
    }
}
