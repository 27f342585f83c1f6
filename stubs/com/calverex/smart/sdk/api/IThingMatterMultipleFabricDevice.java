// Stand-in for com.calverex.smart.sdk.api.IThingMatterMultipleFabricDevice of the cloud IoT SDK (not published): a Matter
// device shared with other fabrics (commissioning windows, fabrics, passcodes), as NoOpMultipleFabricDevice implements it,
// with the passcode and setup code beans its callers fill and read.
package com.calverex.smart.sdk.api;

import com.calverex.smart.sdk.bean.OperationalFabricInfo;
import com.calverex.smart.sdk.bean.ThingMatterAttributeBasicInfo;

import java.util.List;

public interface IThingMatterMultipleFabricDevice extends IThingMatterDevice {
    void readCommissionedFabrics(IThingDataCallback<Integer> callback);
    void readSupportedFabrics(IThingDataCallback<Integer> callback);
    void readFabrics(IThingDataCallback<List<OperationalFabricInfo>> callback);
    void removeFabric(Integer fabricIndex, IThingDataCallback<Integer> callback);
    void readAccessControlSubjects(IThingDataCallback<List<Long>> callback);
    void getWifiDeviceSsid(IThingDataCallback<String> callback);
    void revokeCommissioningCommand(IThingDataCallback<Void> callback);
    void getMultipleFabricPasscode(IThingDataCallback<MultipleFabricPasscode> callback);
    void getMultipleFabricPasscodeForceRefresh(IThingDataCallback<MultipleFabricPasscode> callback);
    void sendEnhancedCommissioningCommand(MultipleFabricPasscode passcode, IThingDataCallback<SetupCodePayload> callback);
    void sendEnhancedCommissioningCommand(boolean enable, IThingMultipleFabricCallback callback);
    String generateQrCodeStr(MultipleFabricPasscode passcode);
    void queryAttributeBasicInfo(IThingDataCallback<ThingMatterAttributeBasicInfo> callback);

    class MultipleFabricPasscode {
        public int vendorId;
        public int pid;
        public int discriminator;
        public long passcode;
        public int iteration;
        public int duration;
    }

    class SetupCodePayload {
        public String qrCodeContent;
        public String setupCode;
        public int duration;

        public SetupCodePayload() {
        }

        public SetupCodePayload(String qrCodeContent, String setupCode) {
            this.qrCodeContent = qrCodeContent;
            this.setupCode = setupCode;
        }
    }
}
