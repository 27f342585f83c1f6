// In no file of the first commit: written from its callers (NsdResolveService, NsdResolver).
package com.calverex.sdk.matter.nsd;

public interface INsdResolveService {
}
