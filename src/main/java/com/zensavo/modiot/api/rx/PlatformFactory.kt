package com.zensavo.modiot.api.rx

/**
 * Holds no members. It is open so it can be subclassed.
 */
internal open class PlatformFactory
