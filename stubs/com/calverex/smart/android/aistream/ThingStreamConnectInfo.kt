// Stand-in for the cloud IoT SDK's AI stream connection info (not published), as the cloud hands it to the stream.
package com.calverex.smart.android.aistream

class ThingStreamConnectInfo(var username: String = "")
