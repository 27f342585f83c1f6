/*
 * Shows a list of debug actions from the view model's state and sends an ItemClick intent with the
 * item's type when a row is tapped. The view model answers with one-off events, which this
 * fragment turns into progress dialogs, toasts, a mail share, an app restart, finishing the
 * activity, or pickers for the theme and dark mode. Choices made in those pickers go back to the
 * view model as new intents. The view binding exists only between onCreateView and onDestroyView.
 */
package com.zensavo.dralalor.debug.page.actions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import com.zensavo.architecture.mvi.view.fragment.AbsMviFragment
import com.zensavo.dralalor.checkcheckmenu.usecase.RestartApplicationUseCase
import com.zensavo.dralalor.components.CustomSimpleDialog
import com.zensavo.dralalor.databinding.FragmentDebugGenericRecyclerBinding
import com.zensavo.dralalor.debug.page.adapter.GenericDebugAdapter
import com.zensavo.dralalor.debug.page.adapter.GenericDebugItem
import com.zensavo.dralalor.theme.SmartForceTheme
import com.zensavo.dralalor.utils.FeedbackHelper
import com.zensavo.modcore.extension.ignoreReturn
import com.zensavo.modcore.extension.rx.exhaustive
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActionsDebugFragment : AbsMviFragment<
        ActionsDebugContract.ActionsDebugUserIntent,
        ActionsDebugContract.ActionsDebugState,
        ActionsDebugContract.ActionsDebugEvent
        >() {

    // Set in onCreateView and cleared in onDestroyView so the fragment does not keep a destroyed
    // view hierarchy; the !! on the next method's return relies on the assignment just before it.
    private var viewBinding: FragmentDebugGenericRecyclerBinding? = null

    override val viewModel: ActionsDebugViewModel by viewModel()

    // Created once per fragment instance, so the same adapter is reattached to each new
    // RecyclerView after view recreation.
    private val adapter = GenericDebugAdapter()

    // Resolved from Koin only on first use, which happens when a RestartApp event arrives.
    private val restartApplication: RestartApplicationUseCase by lazy {
        getKoin().get<RestartApplicationUseCase>()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentDebugGenericRecyclerBinding.inflate(inflater, container, false)
        return viewBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding?.rvGenericList?.apply {
            setHasFixedSize(true)
            // A span count of 1 lays the items out as a single column.
            layoutManager = GridLayoutManager(context, 1)
            adapter = this@ActionsDebugFragment.adapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        viewBinding = null
    }

    override fun render(state: ActionsDebugContract.ActionsDebugState) {
        // Each state render first calls dismissCurrentDialog before replacing the list items.
        CustomSimpleDialog.dismissCurrentDialog()
        // Every click lambda captures its own item's type, so the ItemClick intent names the row
        // that was tapped.
        adapter.setItems(state.items.map { item ->
            GenericDebugItem(
                title = item.title,
                subtitle = item.subtitle
            ) {
                viewModel.onUserIntent(ActionsDebugContract.ActionsDebugUserIntent.ItemClick(item.type))
            }
        })
    }

    override fun handleEvent(event: ActionsDebugContract.ActionsDebugEvent) {
        when (event) {
            // The report dialog follows the event sequence: InProgress opens it,
            // BodyGenerationInProgress and AttachmentGenerationStepDone replace its message, and
            // Done dismisses it.
            ActionsDebugContract.ActionsDebugEvent.ShowReportGenerationDialog.InProgress -> {
                CustomSimpleDialog.showProgressDialog(requireContext(), "Report generation in progress")?.ignoreReturn()
            }
            ActionsDebugContract.ActionsDebugEvent.ShowReportGenerationDialog.BodyGenerationInProgress -> {
                CustomSimpleDialog.updateProgressDialogMessage("Report - Body generation in progress").ignoreReturn()
            }
            ActionsDebugContract.ActionsDebugEvent.ShowReportGenerationDialog.Done -> {
                CustomSimpleDialog.dismissCurrentDialog().ignoreReturn()
            }
            ActionsDebugContract.ActionsDebugEvent.ShowOpenAreaLoadingDialog -> {
                CustomSimpleDialog.showProgressDialog(requireContext(), "Open area modification in progress")?.ignoreReturn()
            }
            is ActionsDebugContract.ActionsDebugEvent.ShowReportGenerationDialog.AttachmentGenerationStepDone -> {
                // Shows progress as a fraction; stepIndex 2 with stepsCount 5 reads "(2/5)".
                CustomSimpleDialog.updateProgressDialogMessage(
                    "Report - Attachments generation in progress (${event.stepIndex}/${event.stepsCount})"
                ).ignoreReturn()
            }
            is ActionsDebugContract.ActionsDebugEvent.SendMail -> {
                FeedbackHelper.shareItems(requireContext(), event.subject, event.body, event.uris)
            }
            // requireActivity throws if the fragment is not attached when the event is handled.
            ActionsDebugContract.ActionsDebugEvent.RestartApp -> restartApplication.restart(requireActivity())
            is ActionsDebugContract.ActionsDebugEvent.ShowThemeSelection -> {
                displaySwitchThemeDialog(currentTheme = event.currentTheme)
            }
            ActionsDebugContract.ActionsDebugEvent.Finish -> {
                // Safe call: if the fragment is detached, nothing is finished.
                activity?.finish()
            }
            is ActionsDebugContract.ActionsDebugEvent.ShowToast -> {
                Toast.makeText(requireActivity(), event.message, Toast.LENGTH_SHORT).apply { show() }.show()
            }
            ActionsDebugContract.ActionsDebugEvent.ShowDarkModeSelection -> {
                displayIsDarkThemeModeSelectedDialog()
            }
        }?.exhaustive
    }

    private fun displayIsDarkThemeModeSelectedDialog() {
        val choices = arrayOf(
            "System value",
            "Dark mode",
            "Light mode",
        )
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Select the 'is dark mode selected' value: ")
        // The picked index maps to a nullable Boolean: 0 gives null, 1 gives true, and any other
        // index gives false. For example, tapping "Light mode" (index 2) sends
        // NewDarkModeSelected(false).
        builder.setItems(choices) { _, selected ->
            when (selected) {
                0 -> {
                    null
                }
                1 -> {
                    true
                }
                else -> {
                    false
                }
            }.let {
                viewModel.onUserIntent(ActionsDebugContract.ActionsDebugUserIntent.NewDarkModeSelected(it))
            }
        }
        val dialog = builder.create()
        dialog.show()
    }

    private fun displaySwitchThemeDialog(currentTheme: SmartForceTheme) {
        // Choices are the theme ids in enum declaration order, so the tapped index picks the
        // matching id from this same array.
        val choices = SmartForceTheme.values().map { it.id }.toTypedArray()
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Select the desired Theme: ")
        builder.setItems(choices) { _, selected ->
            val newThemeName = choices[selected]
            // The id is turned back into a theme, with currentTheme also passed to fromId.
            val newTheme = SmartForceTheme.fromId(newThemeName, currentTheme)
            viewModel.onUserIntent(ActionsDebugContract.ActionsDebugUserIntent.NewThemeSelected(newTheme))
        }
        val dialog = builder.create()
        dialog.show()
    }
}
