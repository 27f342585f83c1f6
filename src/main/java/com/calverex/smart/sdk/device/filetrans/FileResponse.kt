/*
 * Immutable value that pairs a byte type and a byte code with a string id.
 */
package com.calverex.smart.sdk.device.filetrans

data class FileResponse(val type:Byte, val id:String, val code:Byte) { }
