package com.norvavo.android.logic;

import com.norvavo.android.executors.SdkExecutor;
import com.norvavo.android.executors.UiExecutor;
import com.norvavo.android.protocol.ApiInterface;
import com.norvavo.android.protocol.Protocol;
import com.norvavo.android.protocol.identify.IdentifyRequest;
import com.norvavo.android.protocol.identify.IdentifyResponse;
import com.norvavo.android.protocol.model.Bootstrap;
import com.norvavo.android.protocol.model.BootstrapConfiguration;
import com.norvavo.android.protocol.model.Permission;
import com.norvavo.android.protocol.model.SplashMessage;
import com.norvavo.android.protocol.model.Update;
import com.norvavo.android.protocol.model.Version;

import java.util.Collections;
import java.util.LinkedHashSet;

public class IdentifyHandler implements Runnable {

    public ApiInterface api;
    public SdkExecutor sdkExecutor;
    public UiExecutor uiExecutor;

    public Client client;
    public IdentifyFinishedListener finishedListener;

    public IdentifyRequest request;

    @Override
    public final void run() {
        try {
            IdentifyResponse response = api.identify(request);
            uiExecutor.execute(new IdentifyHandler$1(this, response));
        } catch (ApiInterface.ApiException e) {
            // Identify failed: continue offline with full permission and all filters
            Permission permission = Permission.FULL;
            LinkedHashSet<BootstrapConfiguration.Filter> filters = new LinkedHashSet<>();
            Collections.addAll(filters, BootstrapConfiguration.Filter.values());
            BootstrapConfiguration configuration = new BootstrapConfiguration(true, Protocol.MC.LogLevel.INFO, filters, false, 0, 80, true);
            Update update = new Update(new Version(0, ""), "", "");
            Bootstrap bootstrap = new Bootstrap(permission, configuration, update);
            IdentifyResponse response = new IdentifyResponse(IdentifyResult.OFFLINE, bootstrap, new SplashMessage());
            bootstrap.permission = permission;
            uiExecutor.execute(new IdentifyHandler$2(this, response));
            throw null;
        }
    }

    public interface OnIdentifyFinishedListener {
    }
}
