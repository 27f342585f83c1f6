/*
 * Supplies the Matter controller with an operational certificate chain during commissioning by
 * asking the cloud to sign the device's CSR. The single enum instance acts as the controller's NOC
 * chain issuer. When the controller asks for a chain, the work moves to a shared executor, the
 * current commissioning node and fabric info are read from ChipControllerManager, and the signed
 * NOC and the fabric's root certificate are handed back to the controller. setCommissioner and the
 * CAT switches must be called before that request, since their values are read when it runs; every
 * failure is reported to the commissioner with code 3020.
 */
package com.calverex.sdk.matter.presenter;

import android.util.Base64;

import chip.devicecontroller.AttestationInfo;
import chip.devicecontroller.CSRInfo;
import chip.devicecontroller.ChipDeviceController;
import chip.devicecontroller.ControllerParams;

import com.calverex.sdk.aistream.AiStreamLogger;
import com.calverex.sdk.matter.bean.FabricInfo;
import com.calverex.sdk.matterlib.ChipControllerManager;
import com.calverex.sdk.matterlib.MatterBusiness;
import com.calverex.sdk.matterlib.ThingCommissionMatterDevice;
import com.calverex.smart.android.common.task.ThingExecutor;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;

public enum MatterNocChainIssuer implements ChipDeviceController.NOCChainIssuer{
    INSTANCE;

    /**
     * Receives error reports only; when it is null, failures are just logged and commissioning is
     * not told.
     */
    private ThingCommissionMatterDevice commissioner;
    /**
     * Read when the NOC request is built and passed to the cloud call; shouldUseCat and
     * shouldNotUseCat toggle it.
     */
    private boolean shouldUseCat = false;
    private long[] cats = null;
    private static final String TAG = "thing_matter _MatterNocChainIssuer";

    @Override
    public void onNOCChainGenerationNeeded(CSRInfo csrInfo, AttestationInfo attestationInfo) {
        // Hands the signing work to the shared executor rather than doing it inline in the
        // controller callback.
        ThingExecutor.getInstance().excutorCallerRunsPolicy(new Runnable() {
            @Override
            public void run() {
                L.i(TAG, "onNOCChainGenerationNeeded");
                byte[] csr = csrInfo.getCsr();
                long deviceId = ChipControllerManager.getInstance().getCommissioningPointer();

                // A zero pointer means no device is being commissioned, so there is no node to
                // issue a NOC for; the commissioner gets 3020 and the request is dropped.
                if(deviceId == 0) {
                    L.e("Thing_matter", "[MatterNocChainIssuer] The current currentCommissioningNodeId is 0");
                    if(commissioner != null) {
                        commissioner.onError("3020", "The current commission node id is 0.");
                    }
                    return;
                }

                ChipControllerManager manager = ChipControllerManager.getInstance();
                FabricInfo fabricInfo = manager.getFabricInfo();
                // The fabric's root certificate is captured now and reused in onSuccess as the
                // chain root next to the new NOC.
                String rcac = fabricInfo.rcac;
                long nodeID = fabricInfo.nodeId;
                long fabricID = fabricInfo.ownerId;
                MatterBusiness business = new MatterBusiness();
                // The CSR is sent Base64 encoded with flag 0 (Base64.DEFAULT), the fabric owner ID
                // serves as the fabric ID and the commissioning pointer as the device ID.
                business.issueNocWithOptions(fabricID, deviceId, 1, Base64.encodeToString(csr, 0),
                        shouldUseCat,
                        new Business.ResultListener<FabricInfo>() {
                            @Override
                            public void onFailure(BusinessResponse bizResponse, FabricInfo result, String apiName) {
                                L.e("Thing_matter", "[MatterNocChainIssuer] generateNoc failed");
                                if(commissioner != null) {
                                    commissioner.onError("3020", bizResponse.getErrorMsg());
                                }
                            }

                            @Override
                            public void onSuccess(BusinessResponse bizResponse, FabricInfo fabricResponse, String apiName) {
                                // The cloud returns the NOC in Base64; it is decoded with the same
                                // default flags before ControllerParams is built.
                                byte[] NOCValue = Base64.decode(fabricResponse.noc, 0);

                                final ControllerParams.Builder builder = ControllerParams.newBuilder();
                                byte[] rcacBytes = Base64.decode(rcac, 0);
                                builder.setRootCertificate(rcacBytes);
                                builder.setOperationalCertificate(NOCValue);

                                ChipDeviceController chipDeviceController = manager.getController();
                                L.d(TAG, "NOCValue (" + NOCValue.length + ") = \n{\n"+fabricResponse.noc+"\n}");
                                if(chipDeviceController != null) {
                                    // A nonzero return means the controller rejected the chain,
                                    // which fails commissioning with 3020.
                                    int errCode = chipDeviceController.onNOCChainGeneration(new ControllerParams(builder));
                                    if (errCode != 0) {
                                        AiStreamLogger.i(errCode, "[MatterNocChainIssuer] ChipDeviceController onNOCChainGeneration failed: ", "Thing_matter");
                                        if(commissioner != null) {
                                            commissioner.onError("3020", "NOC chain generation failed.");
                                        }
                                    }
                                } else {
                                    L.e("Thing_matter", "[MatterNocChainIssuer] ChipDeviceController is empty");
                                    if(commissioner != null) {
                                        commissioner.onError("3020", "Device controller is empty.");
                                    }
                                }
                            }
                        });
            }
        });

    }

    public void setCommissioner(ThingCommissionMatterDevice commissioner) {
        this.commissioner = commissioner;
    }

    public void shouldNotUseCat() {
        this.shouldUseCat = false;
    }

    public void shouldUseCat() {
        this.shouldUseCat = true;
    }


    public long[] getCats() {
        return cats;
    }

    public void setCats(long[] cats) {
        this.cats = cats;
    }
}
