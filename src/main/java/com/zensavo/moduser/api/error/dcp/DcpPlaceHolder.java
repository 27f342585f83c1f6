package com.zensavo.moduser.api.error.dcp;

/**
 * A place holder of a DCP error message; the error keeps the list as it was sent.
 */
public class DcpPlaceHolder {
}
