package com.zensavo.dralalor.map.permanent.interfaces

/**
 * Marker interface with no members.
 */
interface RecognizedObjectClickListener
