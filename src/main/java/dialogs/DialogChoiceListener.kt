/*
 * Handles a choice in a dialog by dispatching on kind, and the meaning of first and second changes
 * with each case. For kinds 1 to 3 and the last case, which is the index of the tapped entry in
 * the list or array held in first; kind 0 ignores it. Kinds 1 to 3 wrap the chosen entry in a user
 * intent for the fragment's view model. The last case switches to the selected appliance and, on
 * success, reopens the home screen.
 */
package dialogs

import android.content.DialogInterface
import com.zensavo.dralalor.activities.AbsNavigationActivity
import com.zensavo.dralalor.checkcheckmenu.page.actions.ActionsCheckCheckMenuContract
import com.zensavo.dralalor.checkcheckmenu.page.actions.ActionsCheckCheckMenuFragment
import com.zensavo.dralalor.checkcheckmenu.page.appinfo.AppInfoCheckCheckMenuContract
import com.zensavo.dralalor.checkcheckmenu.page.appinfo.AppInfoCheckCheckMenuFragment
import com.zensavo.dralalor.checkcheckmenu.page.robot.RobotCheckCheckMenuFragment
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.stub.StubRobotModel
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Localization
import com.zensavo.modcore.extension.rx.successSingleIfActive
import com.zensavo.modlanguageselector.ui.dialog.LanguageDialogLanguageCountryNotSupported
import com.zensavo.modscheduling.ui.configuration.core.viewmodel.model.Result
import iot.connection.IotApplianceLogger
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class DialogChoiceListener(
    val kind: Int,
    val first: Any,
    val second: Any
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when(kind) {
            0 -> (first as LanguageDialogLanguageCountryNotSupported).run {
                dialogHost?.let {
                    // The cast and the host call happen only when a dialog host exists. Otherwise the
                    // tap is ignored.
                    val localization = second as Localization
                    it.startNextFlow(localization)
                }
            }
            1 -> {
                // The tapped name is turned into a StubRobotModel through fromName; an index
                // outside the array throws.
                val model = StubRobotModel.fromName((first as Array<String>)[which])
                (second as ActionsCheckCheckMenuFragment).run {
                    viewModel.onUserIntent(ActionsCheckCheckMenuContract.ActionsCheckCheckMenuUserIntent.NewStubRobotSelected(model))
                }
            }
            2 -> {
                // Kinds 2 and 3 both send their choice to AppInfoCheckCheckMenuFragment and differ
                // only in the intent type: an environment here, a brand below.
                val environment = (first as List<String>)[which]
                (second as AppInfoCheckCheckMenuFragment).run {
                    viewModel.onUserIntent(AppInfoCheckCheckMenuContract.AppInfoCheckCheckMenuUserIntent.NewEnvironmentSelected(environment))
                }
            }
            3 -> {
                val brand = (first as ArrayList<String>)[which]
                (second as AppInfoCheckCheckMenuFragment).run {
                    viewModel.onUserIntent(AppInfoCheckCheckMenuContract.AppInfoCheckCheckMenuUserIntent.NewBrandSelected(brand))
                }
            }
            else -> (second as RobotCheckCheckMenuFragment).run {
                // Any kind not listed above lands here, so first must be a List of
                // AspiIotAppliance and second a RobotCheckCheckMenuFragment.
                val chosenProduct = (first as List<AspiIotAppliance>)[which]
                    // subscribeBy takes its error handler first, so IotApplianceLogger receives
                    // failures; a switch restarts the app on the home screen.
                    switchProductUseCase.switchProduct(chosenProduct)
                    .subscribeBy(
                        IotApplianceLogger(chosenProduct, 3),
                        {
                            Timber.d("Switch to appliance ${chosenProduct.applianceName} success, restarting the application...")
                            // requireActivity throws IllegalStateException if the fragment is no
                            // longer attached when the switch succeeds.
                            AbsNavigationActivity.startHome(requireActivity(), null)
                        }
                    )
            }
        }
    }
}
