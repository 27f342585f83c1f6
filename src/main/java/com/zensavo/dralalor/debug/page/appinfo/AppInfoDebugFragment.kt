/*
 * Shows app info entries in a two-column debug grid and sends taps and picker choices back to the
 * view model as user intents. Each state from the view model is mapped to adapter items, and only
 * Brand, Environment and AppLaunchesCount entries get a click listener. One-off events from the
 * view model open an environment or brand picker, restart the app, or open the legacy debug
 * screen. The view binding exists only between onCreateView and onDestroyView, while the adapter
 * lives as long as the fragment and is attached again whenever a view is created.
 */
package com.zensavo.dralalor.debug.page.appinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import com.zensavo.architecture.mvi.view.fragment.AbsMviFragment
import com.zensavo.dralalor.databinding.FragmentDebugGenericRecyclerBinding
import com.zensavo.dralalor.debug.DebugLegacyActivity
import com.zensavo.dralalor.debug.page.adapter.GenericDebugAdapter
import com.zensavo.dralalor.debug.page.adapter.GenericDebugItem
import com.zensavo.dralalor.debug.page.appinfo.data.GetDebugAppInfoUseCase
import com.zensavo.dralalor.checkcheckmenu.usecase.RestartApplicationUseCase
import com.zensavo.modcore.extension.rx.exhaustive
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AppInfoDebugFragment : AbsMviFragment<
    AppInfoDebugContract.AppInfoDebugUserIntent,
    AppInfoDebugContract.AppInfoDebugState,
    AppInfoDebugContract.AppInfoDebugEvent>() {
    /**
     * Nullable because onDestroyView clears it, so the fragment keeps no view after that view is
     * gone; the !! in onCreateView holds because the binding was assigned on the line before.
     */
    private var viewBinding: FragmentDebugGenericRecyclerBinding? = null

    override val viewModel by viewModel<AppInfoDebugViewModel>()

    /**
     * Created once per fragment, so onViewCreated attaches this same instance to every new
     * RecyclerView.
     */
    private val adapter = GenericDebugAdapter()

    private val restartApplication: RestartApplicationUseCase by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentDebugGenericRecyclerBinding.inflate(inflater, container, false)
        return viewBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.rvGenericList?.apply {
            setHasFixedSize(true)
            // Two equal columns, so the item titles sit side by side in pairs.
            layoutManager = GridLayoutManager(context, 2)
            adapter = this@AppInfoDebugFragment.adapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun render(state: AppInfoDebugContract.AppInfoDebugState) {
        adapter.setItems(state.items.map { appInfoItem ->
            GenericDebugItem(
                title = appInfoItem.title,
                subtitle = appInfoItem.subtitle,
                onClickListener = when (appInfoItem.type) {
                    // A tap on any of these three types sends ItemClick with that type, and the
                    // view model decides which event follows; every other type gets a null
                    // listener.
                    GetDebugAppInfoUseCase.AppInfoType.Brand,
                    GetDebugAppInfoUseCase.AppInfoType.Environment,
                    GetDebugAppInfoUseCase.AppInfoType.AppLaunchesCount,
                    -> {
                        View.OnClickListener {
                            viewModel.onUserIntent(
                                AppInfoDebugContract.AppInfoDebugUserIntent.ItemClick(appInfoItem.type)
                            )
                        }
                    }
                    else -> null
                }
            )
        })
    }

    override fun handleEvent(event: AppInfoDebugContract.AppInfoDebugEvent) {
        // Each of the four event kinds has a branch; RestartApp and GoToLegacyDebugMenu are
        // matched by equality rather than by is.
        when (event) {
            is AppInfoDebugContract.AppInfoDebugEvent.ShowEnvironmentsPicker -> {
                displayEnvironmentsDialog(event.availableEnvironments)
            }
            is AppInfoDebugContract.AppInfoDebugEvent.ShowBrandsPicker -> {
                displayBrandsDialog(event.availableBrands)
            }
            AppInfoDebugContract.AppInfoDebugEvent.RestartApp -> {
                // requireActivity throws if an event arrives while the fragment is not attached to
                // an activity.
                restartApplication.restart(requireActivity())
            }
            AppInfoDebugContract.AppInfoDebugEvent.GoToLegacyDebugMenu -> {
                DebugLegacyActivity.start(requireContext())
            }
        }.exhaustive
    }

    private fun displayEnvironmentsDialog(availableEnvironments: List<String>) {
        val builder = AlertDialog.Builder(requireContext())

        builder.setTitle("Select the desired Environment: ")

        // which is the index of the tapped row and is used to read the same list the labels were
        // built from, so the label and the value sent always match; for example, which = 1 sends
        // the second environment. The dialog only reports the choice, and the view model applies
        // it.
        builder.setItems(availableEnvironments.toTypedArray()) { _, which ->
            val selectedEnv = availableEnvironments[which]
            viewModel.onUserIntent(
                AppInfoDebugContract.AppInfoDebugUserIntent.NewEnvironmentSelected(selectedEnv)
            )
        }

        val dialog = builder.create()
        dialog.show()
    }

    private fun displayBrandsDialog(availableBrands: List<String>) {
        val builder = AlertDialog.Builder(requireContext())

        builder.setTitle("Select the desired Brand: ")

        // The brand picker uses the same index lookup as the environment picker and sends
        // NewBrandSelected instead.
        builder.setItems(availableBrands.toTypedArray()) { _, which ->
            val selectedBrand = availableBrands[which]
            viewModel.onUserIntent(
                AppInfoDebugContract.AppInfoDebugUserIntent.NewBrandSelected(selectedBrand)
            )
        }

        val dialog = builder.create()
        dialog.show()
    }
}
