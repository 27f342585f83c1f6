// In no file of the first commit: written from its callers (MatterSupportImpl, ThingMatterActivatorImpl).
package com.calverex.sdk.matter.activator;

public interface IMatterSupport {
}
