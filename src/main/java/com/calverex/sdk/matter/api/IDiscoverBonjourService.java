// In no file of the first commit: written from its callers (DiscoverServiceImp).
package com.calverex.sdk.matter.api;

public interface IDiscoverBonjourService {
}
