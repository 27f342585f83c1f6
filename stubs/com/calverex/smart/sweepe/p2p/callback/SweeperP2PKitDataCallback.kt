// Stand-in for com.calverex.smart.sweepe.p2p.callback.SweeperP2PKitDataCallback, an interface of the cloud IoT SDK (not published): only the members the project's files use,
// written from those uses.
package com.calverex.smart.sweepe.p2p.callback

interface SweeperP2PKitDataCallback<T> {
    fun onSuccess(result: T)
    fun onError(code: Int, msg: String?)
}
