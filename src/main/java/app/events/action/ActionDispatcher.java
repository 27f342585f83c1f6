/*
 * Runs one of six unrelated cleanup or reset steps as an RxJava Action, with $id choosing the step
 * and this$0 holding the object it acts on. The caller must pass an object of the class that its
 * id expects, or run fails with ClassCastException.
 */
package app.events.action;

import com.zensavo.dralalor.iot.otaupdate.ObserveOtaUpdateStatusUseCaseImpl;
import com.zensavo.dralalor.map.permanent.repository.local.PermanentGlobalMapLocalDataSourceImpl;
import com.zensavo.dralalor.map.permanent.targetedcleaning.PermanentMapTargetedCleaningViewModel;
import com.zensavo.dralalor.map.permanent.targetedcleaning.TargetedCleaningContract;
import com.zensavo.modcore.extension.realm.RealmKt;
import com.zensavo.moddatatracking.api.legal.LegalRepositoryImpl;
import com.zensavo.moddatatracking.api.legal.local.LegalLocalDataSourceImpl;
import com.zensavo.modiotseb.pairing.hotspot.SebHotspotProductConnectionService;

import io.reactivex.functions.Action;

import kotlin.collections.CollectionsKt;

public final class ActionDispatcher implements Action {
    public final /* synthetic */ int $id;
    public final /* synthetic */ Object this$0;

    public ActionDispatcher(Object thisObj, int i) {
        this.$id = i;
        this.this$0 = thisObj;
    }

    @Override
    public final void run() {
        // Ids 0 to 4 target LegalRepositoryImpl, LegalLocalDataSourceImpl,
        // ObserveOtaUpdateStatusUseCaseImpl, PermanentGlobalMapLocalDataSourceImpl and
        // SebHotspotProductConnectionService; every other id targets
        // PermanentMapTargetedCleaningViewModel.
        switch ($id) {
            // Clears stored consents by saving an empty list through the repository's local data
            // source.
            case 0: {
                ((LegalRepositoryImpl)this.this$0).localDataSource.saveConsents(CollectionsKt.emptyList());
                break;
            }
            case 1: {
                RealmKt.executeTransaction(((LegalLocalDataSourceImpl)this.this$0).openRealm(), new legal.LegalRealmTransaction(1));
                break;
            }
            case 2: {
                ((ObserveOtaUpdateStatusUseCaseImpl)this.this$0).iotActionsResultReceiver.clear();
                break;
            }
            case 3: {
                com.zensavo.modconfiguration.api.extension.RealmKt.executeInTransaction(((PermanentGlobalMapLocalDataSourceImpl)this.this$0).getRealm(),
                        new map.MapRealmTransaction(11));
                break;
            }
            case 4: {
                ((SebHotspotProductConnectionService)this.this$0).wifiDataSource.disconnect();
                break;
            }
            // Any id above 4, or a negative one, publishes the event that resets the polygon
            // selection and finishes.
            default: {
                ((PermanentMapTargetedCleaningViewModel)this.this$0).publishEvent(TargetedCleaningContract.TargetedCleaningEvent.ResetPolygonSelectionAndFinish.INSTANCE);
            }
        }
    }
}
