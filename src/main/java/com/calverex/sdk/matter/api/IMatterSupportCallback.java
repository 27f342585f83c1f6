package com.calverex.sdk.matter.api;

import com.calverex.sdk.matter.bean.CommissionInfo;

/**
 * The answer of the app's Matter bridge: a commissioning it asks the app for, its end or its failure.
 * Written from its callers (in no file of the tree).
 */
public interface IMatterSupportCallback {
    void onRequestAppCommission(CommissionInfo info);
    void onFinish();
    void onFail(String code, String msg);
}
