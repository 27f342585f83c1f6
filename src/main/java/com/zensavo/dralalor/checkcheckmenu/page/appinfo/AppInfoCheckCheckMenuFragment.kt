/*
 * Shows the app info rows in a two-column grid and turns taps into intents for the view model.
 * State arrives in render, which maps each row to a generic adapter item and replaces the
 * adapter's list. Events arrive in handleEvent. Picker events open a dialog, and the chosen entry
 * goes back as NewEnvironmentSelected or NewBrandSelected. RestartApp hands the host activity to
 * the restart use case. The view binding exists only from onCreateView until onDestroyView.
 */
package com.zensavo.dralalor.checkcheckmenu.page.appinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.zensavo.architecture.mvi.view.fragment.AbsMviFragment
import com.zensavo.architecture.mvi.viewmodel.MviViewModel
import com.zensavo.dralalor.checkcheckmenu.page.adapter.GenericCheckCheckMenuAdapter
import com.zensavo.dralalor.checkcheckmenu.page.adapter.GenericCheckCheckMenuItem
import com.zensavo.dralalor.checkcheckmenu.page.appinfo.data.GetCheckCheckMenuAppInfoUseCase.AppInfoType
import com.zensavo.dralalor.checkcheckmenu.usecase.RestartApplicationUseCase
import com.zensavo.dralalor.databinding.FragmentCheckCheckMenuGenericRecyclerBinding
import com.zensavo.modcore.extension.rx.ignoreUnit
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AppInfoCheckCheckMenuFragment : AbsMviFragment<AppInfoCheckCheckMenuContract.AppInfoCheckCheckMenuUserIntent,
    AppInfoCheckCheckMenuContract.AppInfoCheckCheckMenuState, AppInfoCheckCheckMenuContract.AppInfoCheckCheckMenuEvent>() {
    /**
     * Koin resolves the view model lazily; the viewModel override reads the value, so the first
     * access creates it.
     */
    internal val viewModelLazy = viewModel<AppInfoCheckCheckMenuViewModel>()
    override val viewModel: MviViewModel<AppInfoCheckCheckMenuContract.AppInfoCheckCheckMenuUserIntent,
        AppInfoCheckCheckMenuContract.AppInfoCheckCheckMenuState, AppInfoCheckCheckMenuContract.AppInfoCheckCheckMenuEvent>
        get() = viewModelLazy.value
    /**
     * The adapter lives as long as the fragment, not the view. That is why onDestroyView detaches
     * it from the destroyed RecyclerView.
     */
    private val adapter = GenericCheckCheckMenuAdapter()

    /**
     * The restart use case is resolved only when the first RestartApp event reads it.
     */
    private val restartUseCaseLazy = inject<RestartApplicationUseCase>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * Assigned in onCreateView and cleared in onDestroyView. Code outside that window must use
     * safe calls, as onViewCreated does.
     */
    private var binding: FragmentCheckCheckMenuGenericRecyclerBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCheckCheckMenuGenericRecyclerBinding.inflate(inflater, container, false)
        // The !! cannot fail here because binding was assigned on the line above.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.recyclerView?.adapter = null
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            recyclerView.also {
                it.setHasFixedSize(true)
                it.layoutManager =
                    GridLayoutManager(it.context, 2)
                it.adapter = adapter
            }
        }
    }

    override fun render(state: AppInfoCheckCheckMenuContract.AppInfoCheckCheckMenuState) {
        val appInfoCheckCheckMenuState: AppInfoCheckCheckMenuContract.AppInfoCheckCheckMenuState = state
        // For example, rows of type Brand, another type and Environment become three generic
        // items. Only the first and third get click listeners.
        val genericItemCeckCheckMenuList = appInfoCheckCheckMenuState.items.map { appInfoItem ->
            // Only these entries react to a click
            val onClick: View.OnClickListener? = when (appInfoItem.type) {
                AppInfoType.Brand, AppInfoType.Environment, AppInfoType.AppLaunchesCount -> {
                    View.OnClickListener {
                        viewModel.onUserIntent(
                            AppInfoCheckCheckMenuContract.AppInfoCheckCheckMenuUserIntent.ItemClick(appInfoItem.type)
                        )
                    }
                }
                else -> null
            }
            GenericCheckCheckMenuItem(
                appInfoItem.title,
                appInfoItem.subtitle,
                onClick,
            )
        }
        // Each render replaces the whole list, so the adapter always mirrors the latest state.
        adapter.setItems(genericItemCeckCheckMenuList)
    }

    override fun handleEvent(event: AppInfoCheckCheckMenuContract.AppInfoCheckCheckMenuEvent) {
        // The when is the receiver of ignoreUnit, so it is an expression. The compiler therefore
        // requires every event subtype to be handled.
        when (event) {
            is AppInfoCheckCheckMenuContract.AppInfoCheckCheckMenuEvent.ShowEnvironmentsPicker -> {
                val availableEnvironments = event.availableEnvironments
                // requireContext throws if the fragment is no longer attached when the event
                // arrives.
                val builder = AlertDialog.Builder(requireContext())
                builder.setTitle("Select the desired Environment: ")
                // selectedPosition indexes the same list given to the dialog. With ["A", "B"],
                // tapping the second entry sends "B".
                builder.setItems(availableEnvironments.toTypedArray()) { _, selectedPosition ->
                    viewModel.onUserIntent(
                        AppInfoCheckCheckMenuContract.AppInfoCheckCheckMenuUserIntent.NewEnvironmentSelected(
                            availableEnvironments[selectedPosition]
                        )
                    )
                }
                val dialog: AlertDialog = builder.create()
                dialog.show()
            }
            is AppInfoCheckCheckMenuContract.AppInfoCheckCheckMenuEvent.ShowBrandsPicker -> {
                val availableBrands = event.availableBrands
                val builder = AlertDialog.Builder(requireContext())
                builder.setTitle("Select the desired Brand: ")
                // The ArrayList is turned into an array the same way, so positions match between
                // the dialog and availableBrands.
                builder.setItems(availableBrands.toTypedArray()) { _, selectedPosition ->
                    viewModel.onUserIntent(
                        AppInfoCheckCheckMenuContract.AppInfoCheckCheckMenuUserIntent.NewBrandSelected(
                            availableBrands[selectedPosition]
                        )
                    )
                }
                val dialog: AlertDialog = builder.create()
                dialog.show()
            }
            AppInfoCheckCheckMenuContract.AppInfoCheckCheckMenuEvent.RestartApp -> {
                val restartApplicationUseCase: RestartApplicationUseCase = restartUseCaseLazy.value
                val activity: FragmentActivity = requireActivity()
                // The host activity is required, so this throws if the fragment is detached.
                restartApplicationUseCase.restart(activity)
            }
        }.ignoreUnit()
    }

}
