// In no file of the first commit: written from its callers (DiscoverServiceImp, DiscoverServiceImp$HostAddressListener).
package com.calverex.sdk.matter.api;

public interface IHostAddressListener {
}
