package com.calverex.sdk.matter.presenter;

/**
 * In no file of the first commit, written from its caller MatterAttributeOperation: a Matter device whose
 * commands go out through the device's pipeline (ThingSmartMatterDevice.publishCommandInPipeline).
 */
public abstract class BaseMatterPipelinePresenter extends ThingSmartMatterDevice {
    public BaseMatterPipelinePresenter(String devId) {
        super(devId);
    }
}
