package com.zensavo.modcore.iot.pairing.overwifi.applianceconnection

import io.reactivex.internal.operators.single.SingleMap

interface ApplianceConnectionInitializerContract {
    /**
     * The return type is the concrete RxJava SingleMap class, not Single, so implementations must
     * produce that exact type.
     */
    fun initialize(): SingleMap<*, ApplianceConnectionContract.ViewModel>
}
