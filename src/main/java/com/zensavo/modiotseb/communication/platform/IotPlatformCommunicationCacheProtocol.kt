/*
 * Declares an internal class with no members or behavior.
 */
package com.zensavo.modiotseb.communication.platform

internal class IotPlatformCommunicationCacheProtocol
