/*
 * Reads one value from the local Realm store so it can run as a Callable, with the value chosen by
 * the type given at construction. Type 0 maps the stored tracking selection's DCP trackers into a
 * list, and any other type returns the selection's legal web view version. Each branch opens its
 * own Realm from the data source, finds the selection through the companion's findSelection, and
 * closes that Realm before leaving, whether the read returns or throws.
 */
package app.belvaren;

import com.zensavo.moddatatracking.api.legal.dcpmodel.DcpTrackingSelectionLite;
import com.zensavo.moddatatracking.api.legal.local.LegalLocalDataSourceImpl;
import com.zensavo.moddatatracking.api.legal.mapper.LocalTrackerSelectionMapperKt;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.io.CloseableKt;

public final class LegalTrackerCallable implements Callable {
    /**
     * Picks the branch in call: only 0 yields the tracker list, and every other value, negatives
     * included, yields the version string.
     */
    public final int type;
    public final LegalLocalDataSourceImpl dataSource;

    public LegalTrackerCallable(LegalLocalDataSourceImpl legalLocalDataSourceImpl, int type) {
        this.type = type;
        this.dataSource = legalLocalDataSourceImpl;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.type) {
            case 0: {
                Realm realm = this.dataSource.openRealm();
                ArrayList trackers;
                try {
                    DcpTrackingSelectionLite selection = LegalLocalDataSourceImpl.Companion.findSelection(realm);
                    // A missing selection passes null to toTrackers, so what an empty store
                    // produces is decided by that mapper, not here.
                    trackers = LocalTrackerSelectionMapperKt.toTrackers(selection != null ? selection.getDcpTrackers() : null);
                } catch (Throwable th) {
                    try {
                        // Rethrows the original failure; Kotlin's closeFinally then closes the
                        // Realm and adds any close failure to th as suppressed, so the read error
                        // is not masked.
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(realm, th);
                    }
                }
                // Reached only when the read succeeded, so the Realm is closed once, with no
                // cause, before the result is returned.
                CloseableKt.closeFinally(realm, null);
                return trackers;
            }
            default: {
                Realm realm = this.dataSource.openRealm();
                String legalWebViewVersion;
                try {
                    DcpTrackingSelectionLite selection = LegalLocalDataSourceImpl.Companion.findSelection(realm);
                    // No stored selection and a selection without a version both give an empty
                    // string, so this branch never returns null.
                    if (selection != null) {
                        legalWebViewVersion = selection.getLegalWebViewVersion();
                        if (legalWebViewVersion == null) {
                            legalWebViewVersion = "";
                        }
                    } else {
                        legalWebViewVersion = "";
                    }
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(realm, th);
                    }
                }
                CloseableKt.closeFinally(realm, null);
                return legalWebViewVersion;
            }
        }
    }
}
