// In no file of the first commit: written from its callers (MatterCommissionDevice, MatterPaseConnector, SetupPayloadParser, ThingCommissionMatterDevice, ThingMatterActivatorImpl).
package com.calverex.sdk.matter.util;

public enum RecordPairLog {
}
