// In no file of the first commit: written from its callers (MatterSupportImpl).
package com.calverex.sdk.matter.api;

public interface IMatterSupportCallback {
}
