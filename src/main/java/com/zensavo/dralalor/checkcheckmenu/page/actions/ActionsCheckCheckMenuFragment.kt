/*
 * Shows a single-column list of actions built from the view model state, and turns the view
 * model's events into Android UI: toasts, progress dialogs, pick-list dialogs, mail sharing,
 * finishing the activity or restarting the app. Each rendered row sends an ItemClick intent
 * carrying that row's type. Dialog picks go back to the view model as intents through
 * ActionsDialogClickListener, ThemeSelectionClickListener or an inline listener. Progress dialogs
 * all go through CustomSimpleDialog's single current dialog, which render closes and the
 * report-generation step events update in place.
 */
package com.zensavo.dralalor.checkcheckmenu.page.actions

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import com.zensavo.architecture.mvi.view.fragment.AbsMviFragment
import com.zensavo.dralalor.checkcheckmenu.page.actions.ActionsCheckCheckMenuContract.ActionsCheckCheckMenuEvent
import com.zensavo.dralalor.checkcheckmenu.page.actions.ActionsCheckCheckMenuContract.ActionsCheckCheckMenuState
import com.zensavo.dralalor.checkcheckmenu.page.actions.ActionsCheckCheckMenuContract.ActionsCheckCheckMenuUserIntent
import com.zensavo.dralalor.checkcheckmenu.page.adapter.GenericCheckCheckMenuAdapter
import com.zensavo.dralalor.checkcheckmenu.page.adapter.GenericCheckCheckMenuItem
import com.zensavo.dralalor.checkcheckmenu.usecase.RestartApplicationUseCase
import com.zensavo.dralalor.components.CustomSimpleDialog
import com.zensavo.dralalor.databinding.FragmentCheckCheckMenuGenericRecyclerBinding
import com.zensavo.dralalor.iot.config.stub.StubRobotModel
import com.zensavo.dralalor.theme.SmartForceTheme
import com.zensavo.dralalor.tutorial.data.TutorialType
import com.zensavo.dralalor.utils.FeedbackHelper
import com.zensavo.aspitefal.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActionsCheckCheckMenuFragment :
    AbsMviFragment<
            ActionsCheckCheckMenuUserIntent,
            ActionsCheckCheckMenuState,
            ActionsCheckCheckMenuEvent,
        >() {

    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through safe calls, so
     * a call outside that window does nothing.
     */
    private var binding: FragmentCheckCheckMenuGenericRecyclerBinding? = null

    override val viewModel by viewModel<ActionsCheckCheckMenuViewModel>()

    /**
     * Created once per fragment instance and so outlives each view; it is attached to the new
     * RecyclerView in onViewCreated and detached in onDestroyView.
     */
    private val adapter = GenericCheckCheckMenuAdapter()

    private val restartApplicationUseCase: RestartApplicationUseCase by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCheckCheckMenuGenericRecyclerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the long-lived adapter before dropping the binding breaks the link between it
        // and the destroyed RecyclerView.
        binding?.recyclerView?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recyclerView?.run {
            setHasFixedSize(true)
            // A span count of 1 lays the items out as a single column.
            layoutManager = GridLayoutManager(context, 1)
            adapter = this@ActionsCheckCheckMenuFragment.adapter
        }
    }

    override fun render(state: ActionsCheckCheckMenuState) {
        // Every new state closes whatever CustomSimpleDialog is showing, so a progress dialog
        // opened by an earlier event, such as the open area loading one, ends when the next state
        // arrives.
        CustomSimpleDialog.dismissCurrentDialog()
        // The whole list is rebuilt from the state on each render, and each click lambda captures
        // its own item, so a tap reports that row's type.
        adapter.setItems(
            state.items.map { item ->
                GenericCheckCheckMenuItem(
                    title = item.title,
                    subtitle = item.subtitle,
                    onClickListener = {
                        viewModel.onUserIntent(ActionsCheckCheckMenuUserIntent.ItemClick(item.type))
                    },
                )
            },
        )
    }

    override fun handleEvent(event: ActionsCheckCheckMenuEvent) {
        when (event) {
            is ActionsCheckCheckMenuEvent.ShowToast -> {
                Toast.makeText(requireContext(), event.message, Toast.LENGTH_SHORT).show()
            }
            ActionsCheckCheckMenuEvent.ShowOpenAreaLoadingDialog -> {
                // Stays open until a later render or a dismissCurrentDialog call closes it.
                CustomSimpleDialog.showProgressDialog(
                    requireContext(),
                    message = "Open area modification in progress",
                )
            }
            is ActionsCheckCheckMenuEvent.SendMail -> {
                val subject = event.subject
                val body = event.body
                val shareItemUris = event.uris

                // The let only names the context; requireContext throws if the fragment is not
                // attached.
                requireContext().let { context ->
                    FeedbackHelper.shareItems(context, subject, body, shareItemUris)
                }
            }
            ActionsCheckCheckMenuEvent.Finish -> {
                // If the fragment is detached, activity is null and nothing happens.
                activity?.finish()
            }
            ActionsCheckCheckMenuEvent.RestartApp -> {
                // requireActivity throws instead of skipping when the fragment is not attached.
                restartApplicationUseCase.restart(requireActivity())
            }
            is ActionsCheckCheckMenuEvent.ShowThemeSelection -> {
                // The theme ids serve as the dialog labels; the listener reads the tapped id back
                // from this same array and passes the event's current theme along with it.
                val smartForceThemes = SmartForceTheme.entries.map { it.id }.toTypedArray()

                val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
                builder.setTitle("Select the desired Theme: ")
                builder.setItems(
                    smartForceThemes,
                    ThemeSelectionClickListener(
                        items = smartForceThemes,
                        theme = event.currentTheme,
                        fragment = this,
                    ),
                )
                val dialog: AlertDialog = builder.create()
                dialog.show()
            }

            ActionsCheckCheckMenuEvent.ShowDarkModeSelection -> {
                // The order must match the index mapping in ActionsDialogClickListener: index 0 is
                // system value, 1 is dark, 2 is light.
                val items = arrayOf("System value", "Dark mode", "Light mode")
                val builder = AlertDialog.Builder(requireContext())
                builder.setTitle("Select the 'is dark mode selected' value: ")
                builder.setItems(
                    items,
                    ActionsDialogClickListener(
                        fragment = this,
                        mode = ActionsDialogClickListener.MODE_DARK_MODE_SELECTION,
                    ),
                )
                val dialog: AlertDialog = builder.create()
                dialog.show()
            }

            ActionsCheckCheckMenuEvent.ShowReportGenerationDialog.InProgress -> {
                // Opens the dialog whose message the following report-generation events overwrite.
                CustomSimpleDialog.showProgressDialog(requireContext(), "Report generation in progress")
            }

            is ActionsCheckCheckMenuEvent.ShowReportGenerationDialog.AttachmentGenerationStepDone -> {
                // For example, stepIndex 2 and stepsCount 5 give "Report - Attachments generation
                // in progress (2/5)".
                val message =
                    "Report - Attachments generation in progress (${event.stepIndex}/${event.stepsCount})"

                // The text is only swapped when a dialog is showing; if it was already closed, for
                // example by render, this step is dropped and no dialog is reopened.
                if (CustomSimpleDialog.currentDialog?.isShowing == true) {
                    CustomSimpleDialog.currentDialog
                        ?.findViewById<TextView>(R.id.tv_custom_progress_dialog_message)
                        ?.text = message
                }
            }

            ActionsCheckCheckMenuEvent.ShowReportGenerationDialog.BodyGenerationInProgress -> {
                // Same in-place text update as the attachment step, and likewise nothing happens
                // when no dialog is showing.
                if (CustomSimpleDialog.currentDialog?.isShowing == true) {
                    CustomSimpleDialog.currentDialog
                        ?.findViewById<TextView>(R.id.tv_custom_progress_dialog_message)
                        ?.text = "Report - Body generation in progress"
                }
            }

            ActionsCheckCheckMenuEvent.ShowReportGenerationDialog.Done -> {
                // Ends the report-generation progress sequence started by InProgress.
                CustomSimpleDialog.dismissCurrentDialog()
            }

            is ActionsCheckCheckMenuEvent.ShowStubRobotSelection -> {
                // Enum names are used as labels so that valueOf can turn the tapped label back
                // into the same entry.
                val stubRobotModels = StubRobotModel.entries.map { it.name }.toTypedArray()

                val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
                builder.setTitle("Select the desired Robot to stub: ")
                builder.setItems(
                    stubRobotModels,
                    DialogInterface.OnClickListener { _, item ->
                        val modelName = stubRobotModels[item]
                        // item is the tapped index into stubRobotModels; for example, index 0
                        // gives the first entry's name, and valueOf returns that entry.
                        viewModel.onUserIntent(ActionsCheckCheckMenuUserIntent.NewStubRobotSelected(StubRobotModel.valueOf(modelName)))
                    },
                )
                val dialog: AlertDialog = builder.create()
                dialog.show()
            }

            ActionsCheckCheckMenuEvent.ShowTutorial -> {
                val builder = AlertDialog.Builder(requireContext())
                builder.setTitle("Choose a Tutorial")

                // The labels follow TutorialType.entries order, which is the same order the
                // listener indexes into.
                val types = TutorialType.entries
                builder.setItems(
                    types.map { it.name }.toTypedArray(),
                    ActionsDialogClickListener(
                        fragment = this,
                        mode = ActionsDialogClickListener.MODE_TUTORIALS_SELECTION,
                    ),
                )
                builder.create().show()
            }
        }
    }
}
