// Stand-in for com.calverex.smart.home.sdk.api.IDevModel of the cloud IoT SDK (not published), as ModuleBusiness names it; none of its members is called.
package com.calverex.smart.home.sdk.api;

public interface IDevModel {
}
