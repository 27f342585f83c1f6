package com.calverex.sdk.matter.model.bean;

/**
 * The cloud's answer that MatterBusiness asks for as MatterNodeId; no member of it is read in the build.
 * Written from its callers (in no file of the tree).
 */
public class MatterNodeId {
}
