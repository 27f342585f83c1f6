/*
 * Opens the manual of one user appliance when a view is clicked, handing the activity and the
 * appliance's id to the detail service.
 */
package appliance.kitchenware;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zensavo.dralalor.appliances.service.DralalorApplianceDetailServiceManual;
import com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance;

public final class ApplianceDetailClickListener implements View.OnClickListener
{
    public final FragmentActivity activity;
    public final UserAppliance appliance;
    public final DralalorApplianceDetailServiceManual service;

    public ApplianceDetailClickListener(FragmentActivity fragmentActivity, DralalorApplianceDetailServiceManual dralalorApplianceDetailServiceManual, UserAppliance userAppliance) {
        this.activity = fragmentActivity;
        this.service = dralalorApplianceDetailServiceManual;
        this.appliance = userAppliance;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The id is read at click time, not at construction, so a change in what getApplianceId
        // returns is picked up; the clicked View itself is not used.
        String applianceId = this.appliance.getApplianceId();
        this.service.showManual(this.activity, applianceId);
    }
}
