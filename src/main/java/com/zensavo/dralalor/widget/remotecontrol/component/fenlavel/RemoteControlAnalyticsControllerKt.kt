/*
 * Holds the top level the remote analytics event reports.
 */
@file:JvmName("RemoteControlAnalyticsControllerKt")

package com.zensavo.dralalor.widget.remotecontrol.component.fenlavel

const val REMOTE_LEVEL_MAX_FOR_FENLAVEL = 2
