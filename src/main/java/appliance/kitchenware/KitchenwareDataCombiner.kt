/*
 * Acts as an RxJava BiFunction that merges two kitchenware lists into one KitchenwareViewData,
 * keeping only the size of the user list and passing the available list through whole.
 */
package appliance.kitchenware

import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware
import com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance
import com.zensavo.modapplianceselection.api.data.selection.userkitchenware.model.UserKitchenware
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.view.KitchenwareView
import io.reactivex.functions.BiFunction

class KitchenwareDataCombiner(val appliance: UserAppliance, val applianceId: String) :
        BiFunction<List<Kitchenware>, List<UserKitchenware>, KitchenwareView.KitchenwareViewData> {

    override fun apply(availableKitchenware: List<Kitchenware>, userKitchenware: List<UserKitchenware>): KitchenwareView.KitchenwareViewData {
        // The UserAppliance's applianceId is passed before the constructor's applianceId, and an
        // empty user list gives a count of 0.
        return KitchenwareView.KitchenwareViewData(userKitchenware.size, appliance.applianceId, applianceId, availableKitchenware)
    }

}
