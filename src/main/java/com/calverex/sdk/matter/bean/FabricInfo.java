package com.calverex.sdk.matter.bean;

/**
 * The fabric the cloud issues a node's operational certificate on (MatterBusiness asks for it): its ids, owner and
 * the Base64 root and node certificates, as the Matter files read them. Written from its callers (in no file of the tree).
 */
public class FabricInfo {
    public long fabricId;
    public long nodeId;
    public long ownerId;
    public String rcac;
    public String noc;
}
