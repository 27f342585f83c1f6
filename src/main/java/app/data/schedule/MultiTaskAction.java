/*
 * Runs one of four unrelated deferred jobs as an RxJava Action, chosen by kind. Its untyped fields
 * are cast at run time to whatever that job needs, so each kind must be paired with matching
 * objects. Kind 0 adds a schedule alert to a list when no given task owns it. Kind 1 tells
 * kitchenware listeners which items were added and which are selected. Kind 2 updates a stored
 * user from three strings, and any other kind sends three strings through an appliance client.
 */
package app.data.schedule;

import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask;
import com.zensavo.dralalor.data.local.ScheduleAlertsLocalDataSourceImpl;
import com.zensavo.dralalor.data.model.LocalScheduleAlert;
import com.zensavo.modapplianceselection.api.data.selection.userkitchenware.UserKitchenwareRepositoryImpl;
import com.zensavo.modapplianceselection.api.data.selection.userkitchenware.model.UserKitchenware;
import com.zensavo.modapplianceselection.api.listener.UserKitchenwareChangeListener;
import com.zensavo.modiotseb.communication.appliance.SebIotApplianceCommunicationManagerImpl;
import com.zensavo.moduser.api.user.repository.datasource.local.UserLocalDataSourceImpl;

import io.reactivex.functions.Action;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.collections.CollectionsKt;

import timber.log.Timber;

public final class MultiTaskAction implements Action
{
    /**
     * These fields are typed Object because each kind reads them as different types. A wrong
     * pairing fails with ClassCastException inside run.
     */
    public final Object list;
    public final Object payload;
    public final Object repository;
    public final Object source;
    public final int kind;

    public MultiTaskAction(Object source, Object list, Object repository, Serializable payload, int kind) {
        this.kind = kind;
        this.source = source;
        this.list = list;
        this.repository = repository;
        this.payload = payload;
    }

    /**
     * Builds the kitchenware job with kind fixed at 1: list holds the selected kitchenware, source
     * holds the user id, and payload holds the added kitchenware.
     */
    public MultiTaskAction(List list, String source, UserKitchenwareRepositoryImpl repository, List payload) {
        this.kind = 1;
        this.list = list;
        this.source = source;
        this.repository = repository;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                ((UserLocalDataSourceImpl)source).userStore.updateUser((String)list, (String)repository, (String)payload);
                break;
            case 1: {
                final Timber.Forest forest = Timber.Forest;
                final String userId = (String)source;
                final List kitchenwares = (List)list;
                forest.b("APPLIANCES : SET USER KITCHENWARES %s USER APPLIANCE ID %s", new Object[] { kitchenwares, userId });
                final UserKitchenwareRepositoryImpl userKitchenwareRepositoryImpl = (UserKitchenwareRepositoryImpl)repository;
                // The repository is told about the change before any listener callback runs.
                userKitchenwareRepositoryImpl.notifyUserKitchenwareChanged();
                final Iterable iterable = (Iterable)(List)payload;
                // Ids are gathered in payload order, one per item, with duplicates kept; for
                // example, items with ids 7 and 9 give [7, 9].
                final ArrayList addedIds = new ArrayList<>(CollectionsKt.l(iterable));
                for (final UserKitchenware kitchenware : (Iterable<UserKitchenware>)iterable) {
                    addedIds.add(kitchenware.getId());
                }
                final CopyOnWriteArrayList listeners = userKitchenwareRepositoryImpl.listeners;
                // CopyOnWriteArrayList iterates over a snapshot, so listeners added or removed
                // during a callback do not affect this pass.
                for (final UserKitchenwareChangeListener userKitchenwareChangeListener : (CopyOnWriteArrayList<UserKitchenwareChangeListener>)listeners) {
                    userKitchenwareChangeListener.onKitchenwareAdded(addedIds);
                }
                final Iterable iterable2 = (Iterable)kitchenwares;
                final ArrayList selectedIds = new ArrayList<>(CollectionsKt.l(iterable2));
                for (final UserKitchenware kitchenware : (Iterable<UserKitchenware>)iterable2) {
                    selectedIds.add(kitchenware.getId());
                }
                // Every listener gets the added ids before any listener gets the selection.
                for (final UserKitchenwareChangeListener userKitchenwareChangeListener : (CopyOnWriteArrayList<UserKitchenwareChangeListener>)listeners) {
                    userKitchenwareChangeListener.onKitchenwareSelectionChanged(selectedIds);
                }
                break;
            }
            case 0: {
                final LocalScheduleAlert alert = (LocalScheduleAlert)repository;
                final int taskId = alert.getTaskId();
                ((ScheduleAlertsLocalDataSourceImpl)source).getClass();
                final Iterable tasks = (Iterable)(List)list;
                // the alert is kept only when no task carries its id
                if (!(tasks instanceof Collection) || !((Collection)tasks).isEmpty()) {
                    final Iterator iterator = tasks.iterator();
                    while (iterator.hasNext()) {
                        if (((LocalScheduleTask)iterator.next()).id == taskId) {
                            return;
                        }
                    }
                }
                ((ArrayList)payload).add(alert);
                break;
            }
            default:
                ((SebIotApplianceCommunicationManagerImpl)source).applianceClient.send((String)list, (String)repository, (String)payload);
                break;
        }
    }
}
