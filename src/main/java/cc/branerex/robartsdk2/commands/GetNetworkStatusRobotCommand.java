/*
 * Requests the robot's network status and converts the reply into a NetworkStatus for the result
 * callback. createRequest pairs the NETWORK_STATUS request with NetworkStatusResponse as the reply
 * type. onSuccess turns each returned address into a NetworkAddress, passes the MAC address
 * through unchanged and delivers the result.
 */
package cc.branerex.robartsdk2.commands;

import android.content.Context;

import cc.branerex.robartsdk2.application.BranerexSDKApplication;
import cc.branerex.robartsdk2.commands.base.BaseResponseCommand;
import cc.branerex.robartsdk2.datatypes.NetworkAddress;
import cc.branerex.robartsdk2.datatypes.NetworkStatus;
import cc.branerex.robartsdk2.datatypes.RequestCallbackBase;
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKGetRequestType;
import cc.branerex.robartsdk2.retrofit.response.NetworkAddressResponse;
import cc.branerex.robartsdk2.retrofit.response.NetworkStatusResponse;

import java.util.ArrayList;
import java.util.List;

public class GetNetworkStatusRobotCommand extends BaseResponseCommand<NetworkStatusResponse> {

    public GetNetworkStatusRobotCommand(RequestCallbackBase mRequestCallbackBase) {
        super(mRequestCallbackBase);
    }

    @Override
    public final BaseCommandRequest createRequest() {
        return buildRequest(SDKGetRequestType.NETWORK_STATUS,
                requestParams, getRobotName(),
                NetworkStatusResponse.class);
    }

    @Override
    public final void onSuccess(NetworkStatusResponse networkStatus) {
        NetworkStatus networkStatusResponse;
        Context context = BranerexSDKApplication.context;
        List<NetworkAddress> addresses = new ArrayList<>();

        // The address list is cast without a check and iterated directly, so the reply must carry
        // a list. Its order is kept, and an empty list yields a NetworkStatus with no addresses.
        for (NetworkAddressResponse addressResponse : (List<NetworkAddressResponse>) networkStatus.getAddresses()) {
            NetworkAddress networkAddress = new NetworkAddress(addressResponse.getType(), addressResponse.getIpAddress());
            addresses.add(networkAddress);
        }

        // The collected addresses are copied into a fresh ArrayList before NetworkStatus receives
        // them.
        networkStatusResponse = new NetworkStatus(networkStatus.getMacAddress(), new ArrayList<>(addresses));
        ((RequestCallbackWithResult) callback).onSuccess(networkStatusResponse);
    }

}
