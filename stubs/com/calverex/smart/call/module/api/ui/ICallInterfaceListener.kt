// Stand-in for the cloud IoT SDK's call module (not published): what a call view reports to its call unit.
package com.calverex.smart.call.module.api.ui

interface ICallInterfaceListener {
    fun onStartConnect()
    fun onDisconnect()
    fun onRing()
    fun onConnect(result: Boolean)
    fun onException()
    fun onViewDestroy()
    fun hangupClick()
    fun acceptClick()
}
