// In no file of the first commit: written from its callers (MatterCommissionDevice, ThingCommissionMatterDevice).
package com.calverex.sdk.matter.api;

public interface ICompletionListener {
}
