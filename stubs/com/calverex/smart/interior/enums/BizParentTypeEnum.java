// Stand-in for com.calverex.smart.interior.enums.BizParentTypeEnum, an enum of the cloud IoT SDK (not published), written from its caller
// (HomeCacheModel): the kinds of node in a home's relation tree and sort list, each by its type number (the key of its children in the
// relation JSON); the numbers are this stand-in's own.
package com.calverex.smart.interior.enums;

public enum BizParentTypeEnum {
    LOCATION(1), ROOM(2), MESH(3), GROUP(4), DEVICE(5);

    private final int type;

    BizParentTypeEnum(int type) { this.type = type; }

    public int getType() { return type; }
}
