package com.zensavo.dralalor.map.permanent.zone.nomopzone

/** The no-mop zone editor's argument: the edited zone's id (-1 for a new zone), as the zones screen sends it. */
object NoMopZoneEditionConstants {
    const val BUNDLE_PERMANENT_NO_MOP_ZONE = "EXTRA_SELECTED_NO_MOP_ZONE_ID"
}
