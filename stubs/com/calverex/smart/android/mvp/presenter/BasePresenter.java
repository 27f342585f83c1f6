// Stand-in for com.calverex.smart.android.mvp.presenter.BasePresenter of the cloud IoT SDK (not published): the base of the
// SDK's presenters, as DeviceActiveStatusChecker extends it; only its onDestroy, which releases nothing here.
package com.calverex.smart.android.mvp.presenter;

public class BasePresenter {
    public void onDestroy() {
    }
}
