/*
 * Function that takes either a Realm or a Kitchenware as input. Type 0 inserts or updates the held
 * UserAppliance in the given Realm by primary key and returns the managed copy. Any other type
 * converts the Kitchenware into a UserKitchenware for that appliance's id.
 */
package app.actions2

import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.toUserKitchenware
import com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance

import io.realm.Realm

class UserApplianceImporter(

        val appliance: UserAppliance, val type: Int

) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? = when (type) {
        0 -> (input as Realm).copyToRealmOrUpdate(appliance)

        else -> (input as Kitchenware).toUserKitchenware(appliance.id)
    }
}
