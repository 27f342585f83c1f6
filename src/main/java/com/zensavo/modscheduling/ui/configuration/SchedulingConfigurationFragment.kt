/*
 * Shows a full-screen dialog for editing one schedule's configuration. The view model's process
 * receives validate clicks, delete-menu clicks, a delete-confirmation prompt and a default name,
 * and the returned streams are bound back onto the layout. onViewCreated inflates the toolbar menu
 * before onStart runs, so the delete item that onStart looks up already exists by then. Every
 * subscription goes through the AutoDispose scope provider, and every error is logged with Timber
 * rather than shown to the user. The binding only exists while the view does.
 */
package com.zensavo.modscheduling.ui.configuration

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.CharteUtils
import com.zensavo.modcore.ui.extension.subscribeMaybe
import com.zensavo.modcore.ui.extension.subscribeObservable
import com.zensavo.modcore.ui.extension.subscribeSingle
import com.zensavo.modscheduling.databinding.FragmentSchedulingConfigurationBinding
import com.zensavo.modscheduling.event.dictionary.SchedulingPageLoad
import com.jakewharton.rxbinding3.view.clicks
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDispose
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class SchedulingConfigurationFragment : DialogFragment() {

    /**
     * args is read lazily when the view model is first created, so scheduleId must be present in
     * the navigation arguments.
     */
    private val viewModel by viewModel<SchedulingConfigurationViewModel> { parametersOf(args.scheduleId) }
    private val scopeProvider by lazy { AndroidLifecycleScopeProvider.from(this) }
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var binding: FragmentSchedulingConfigurationBinding? = null
    private val args by navArgs<SchedulingConfigurationFragmentArgs>()
    private val details = SchedulingPageLoad.Details.details

    /**
     * Without an explicit event, the provider ends each subscription at the matching lifecycle
     * event, so streams subscribed in onStart are disposed at onStop and set up again on the next
     * onStart.
     */
    private fun <T : Any> Observable<T>.bindLifecycle(): ObservableSubscribeProxy<T> = autoDispose(scopeProvider)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog is built, which is why it is done in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.GS_DialogFragment_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_scheduling_configuration, container, false)
        binding = FragmentSchedulingConfigurationBinding.bind(view)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, before any stream is subscribed.
        viewModel.processArguments(details)
        val binding = binding ?: return

        // Any emission of pendingChanges closes the dialog.
        viewModel.pendingChanges.observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle()
            .subscribeObservable(
                Timber.Forest::e,
                { dismiss() }
            )

        // Values are discarded; this subscription only keeps the subject observed and logs its
        // errors.
        viewModel.updateSubject
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle()
            .subscribeObservable(
                Timber.Forest::e,
                { Unit }
            )

        // The third input is the confirmation step. It looks up the schedule's name, then shows a
        // dialog titled with it. OK yields true, while Cancel or backing out yields false.
        val validateEditSchedule = SchedulingConfigurationViewModel.Input(
            binding.validate.clicks(),
            binding.toolbar.menu.findItem(R.id.delete).clicks(),
            viewModel.schedulingService.findFirstSchedule(viewModel.scheduleId)
                .map { it.name }
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { scheduleName ->
                    // Asks the user to confirm the deletion
                    Single.create<Boolean> { emitter ->
                        val dialog = AlertDialog.Builder(requireContext())
                            .setTitle(scheduleName)
                            .setPositiveButton(android.R.string.ok) { _, _ -> emitter.onSuccess(true) }
                            .setNegativeButton(android.R.string.cancel) { _, _ -> emitter.onSuccess(false) }
                            .setOnCancelListener { emitter.onSuccess(false) }
                            .show()
                        // If the Single is disposed before the user answers, for example at
                        // onStop, the open dialog is dismissed with it.
                        emitter.setCancellable { dialog.dismiss() }
                    }
                },
            getString(R.string.scheduling_configuration_name_default_value)
        )

        val output = viewModel.process(validateEditSchedule)

        output.uiInitialValues
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scopeProvider)
            .subscribeSingle(Timber.Forest::e) {
                // uiInitialValues is a Single, so the initial values are bound once per onStart.
                ConfigurationViewBinder(binding, 1).invoke(it)
            }

        output.subViewConfigurationsObservable
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle()
            .subscribeObservable(
                Timber.Forest::e,
                // Each configuration is bound to the sub view of its type.
                { configurations -> ConfigurationViewBinder(binding, 0).invoke(configurations) }
            )

        // The dialog closes only when the deletion Maybe delivers a result.
        output.deletionCompletion
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scopeProvider)
            .subscribeMaybe(Timber.Forest::e) { dismiss() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Animates the container's size when blocks inside it appear, disappear or resize.
        binding?.blocksContainer?.layoutTransition?.apply {
            enableTransitionType(LayoutTransition.CHANGING)
        }

        // Setup toolbar
        binding?.toolbar?.apply {
            inflateMenu(R.menu.menu_configuration_edition)

            // Both icons are tinted with the reverse content color so they stand out on the
            // toolbar.
            val deleteMenuItem = menu.findItem(R.id.delete)
            deleteMenuItem.isVisible = false
            deleteMenuItem.icon = CharteUtils.icon(context, R.drawable.ic_delete, R.attr.gs_content_color_reverse)
            navigationIcon = CharteUtils.icon(context, R.drawable.ic_close, R.attr.gs_content_color_reverse)
            // The close button leaves through navigation instead of calling dismiss directly.
            setNavigationOnClickListener { findNavController().navigateUp() }
            title = "..."
        }
    }
}
