// Stand-in for the cloud IoT SDK's AI stream audio (not published): the playback callback IThingAiStream takes.
package com.calverex.sdk.aistream.audio

interface AudioPlayCallback
