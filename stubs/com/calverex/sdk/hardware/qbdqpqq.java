// Stand-in for com.calverex.sdk.hardware.qbdqpqq, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.sdk.hardware;

public class qbdqpqq {
}
