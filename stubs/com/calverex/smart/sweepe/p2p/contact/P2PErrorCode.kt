// Stand-in for com.calverex.smart.sweepe.p2p.contact.P2PErrorCode, an enum of the cloud IoT SDK (not published): only the
// entries the project's files use, written from those uses; the codes are this stand-in's own.
package com.calverex.smart.sweepe.p2p.contact

enum class P2PErrorCode(val code: Int) {
    ErrorIsNoIPC(-1),
    ErrorIsNoDevice(-2),
    ErrorIsOffline(-3),
    ErrorIsNoFile(-4),
    ErrorSessionStatus(-5),
}
