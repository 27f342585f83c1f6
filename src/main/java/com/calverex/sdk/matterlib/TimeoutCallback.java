package com.calverex.sdk.matterlib;

import com.calverex.smart.sdk.api.IThingDataCallback;

import java.util.Map;

/**
 * The callback a pipeline sends a command with: the answer settles the pipeline's time-out and is handed
 * to MatterPipeline2.handleResult; an error settles it too and moves the command on to the next pipeline,
 * or reports the error when this is the last one. Written from its caller MatterPipeline2 (in no file of
 * the tree).
 */
public class TimeoutCallback implements IThingDataCallback<String> {
    private final MatterPipeline2 pipeline;
    private final DelayedTaskScheduler scheduler;
    private final String command;
    private final Map<String, Object> commands;
    private final IThingDataCallback<String> callback;

    public TimeoutCallback(MatterPipeline2 pipeline, DelayedTaskScheduler scheduler, String command,
                           Map<String, Object> commands, IThingDataCallback<String> callback) {
        this.pipeline = pipeline;
        this.scheduler = scheduler;
        this.command = command;
        this.commands = commands;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String result) {
        scheduler.cancel();
        pipeline.handleResult(result, callback);
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        scheduler.cancel();
        if (pipeline.nextPipeline != null) {
            pipeline.nextPipeline.publishCommand2(command, commands, callback);
        } else if (callback != null) {
            callback.onError(errorCode, errorMessage);
        }
    }
}
