// In no file of the first commit: written from its callers (MatterCommandUtils).
package com.calverex.sdk.matter.presenter.pipeline.bean;

public class PipelineData {
}
