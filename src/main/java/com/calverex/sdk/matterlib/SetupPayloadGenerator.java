// In no file of the first commit: written from its callers (MatterCommandUtils).
package com.calverex.sdk.matterlib;

public class SetupPayloadGenerator {
}
