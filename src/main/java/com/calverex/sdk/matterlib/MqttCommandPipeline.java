// In no file of the first commit: written from its callers (ThingSmartMatterDevice).
package com.calverex.sdk.matterlib;

public class MqttCommandPipeline {
}
