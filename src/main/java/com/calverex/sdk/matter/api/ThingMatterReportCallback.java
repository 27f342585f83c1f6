// In no file of the first commit: written from its callers (ThingMatterController).
package com.calverex.sdk.matter.api;

public interface ThingMatterReportCallback {
}
