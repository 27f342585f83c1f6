/*
 * Holds SDK error codes as negative numeric strings in Code and message text in Msg.
 */
package com.calverex.smart.optimus.sweeper.sdk.constant;

public interface ErrorConstant {
    interface Code{
        String ERROR_LOCAL = "-1001";
        String ERROR_NOT_SUPPORT_SHARE_DEVICE = "-1002";
        String ERROR_NOT_SUPPORT_METHOD = "-1003";
    }
    interface Msg{
        String ERROR_NOT_SUPPORT_METHOD_MSG = "This method is deprecated on 3.0.0";
    }
}
