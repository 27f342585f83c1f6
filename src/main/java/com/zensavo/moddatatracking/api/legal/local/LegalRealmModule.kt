package com.zensavo.moddatatracking.api.legal.local

import com.zensavo.moddatatracking.api.legal.dcpmodel.DcpTracker
import com.zensavo.moddatatracking.api.legal.dcpmodel.DcpTrackingSelectionLite
import io.realm.annotations.RealmModule

/**
 * The schema of the legal consent database: the stored tracker selection and its trackers.
 */
@RealmModule(library = true, classes = [DcpTrackingSelectionLite::class, DcpTracker::class])
class LegalRealmModule
