package com.calverex.sdk.matter.bean;

/**
 * The fabric the cloud issues a node's operational certificate on, as MatterBusiness asks for it;
 * no member of it is read in the build. Written from its callers (in no file of the tree).
 */
public class FabricInfo {
}
