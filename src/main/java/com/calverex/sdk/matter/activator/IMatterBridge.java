// In no file of the first commit: written from its callers (MatterSupportImpl).
package com.calverex.sdk.matter.activator;

public interface IMatterBridge {
}
