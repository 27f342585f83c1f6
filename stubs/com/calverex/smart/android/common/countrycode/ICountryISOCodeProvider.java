// Stand-in for com.calverex.smart.android.common.countrycode.ICountryISOCodeProvider, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.common.countrycode;

public interface ICountryISOCodeProvider {
    String getMainCountryISOCode();
    String getRegCountryISOCode();
    String getCountryISOCodeByRealLocation(double latitude, double longitude);
    String getCountryISOCodeBySim();
    String getCountryISOCodeByCacheLocation();
}
