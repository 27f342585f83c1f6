// In no file of the first commit: written from its callers (ThingMatterActivatorImpl).
package com.calverex.sdk.matter.activator;

public interface IMatterActivator {
}
