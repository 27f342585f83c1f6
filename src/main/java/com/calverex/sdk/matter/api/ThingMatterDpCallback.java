// In no file of the first commit: written from its callers (ThingSmartMatterDevice).
package com.calverex.sdk.matter.api;

public interface ThingMatterDpCallback {
}
