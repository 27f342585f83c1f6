/*
 * Shows a list of category choices, sends user actions to a presenter as intents, and draws
 * whatever state the presenter emits. The presenter is built from the navigation arguments. Its
 * state and event streams are subscribed in onStart and cleared in onStop, so rendering and event
 * handling only happen while the fragment is started. Item selections from the adapter, page
 * resumes and clicks on the not-found text all go out through presenter.dispatch. Navigation
 * events are not acted on here but passed to a view model shared at activity scope.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.ui.databinding.FragmentApplianceSelectionV3CategoryBinding
import com.zensavo.modapplianceselection.ui.extension.setAccessibilityDelegate
import com.zensavo.modapplianceselection.ui.extension.setOnClickListenerWithThrottle
import com.zensavo.modapplianceselection.ui.screens.selectionv3.category.adapter.ApplianceSelectionV3CategoryAdapter
import com.zensavo.modapplianceselection.ui.screens.selectionv3.category.adapter.model.ApplianceSelectionV3CategoryAdapterModel
import com.zensavo.modapplianceselection.ui.screens.selectionv3.category.decoration.FirstAndLastExtraPaddingDecoration
import com.zensavo.modapplianceselection.ui.screens.selectionv3.category.userintent.CategoryUserIntent
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.ApplianceSelectionV3NavigationPacket
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.ApplianceSelectionV3NavigationPacketViewModel
import com.zensavo.modcore.ui.recyclerview.AbsRecyclerViewHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class ApplianceSelectionV3CategoryFragment: Fragment(),
    AbsRecyclerViewHolder.OnViewHolderSelectedItemChangeListener<ApplianceSelectionV3CategoryAdapterModel> {

    internal val navArgs: ApplianceSelectionV3CategoryFragmentArgs by navArgs()
    /**
     * Resolved lazily with the nav args as its parameter, so first access must come after the
     * fragment's arguments are set.
     */
    internal val presenter: ApplianceSelectionV3CategoryContract.Presenter by inject { parametersOf(navArgs) }
    /**
     * Scoped to the activity, so the same instance is reached by any other fragment of that
     * activity that asks for it.
     */
    private val navigationViewModel: ApplianceSelectionV3NavigationPacketViewModel by activityViewModel()
    /**
     * Created once per fragment, so it outlives each view; it reports item selection back through
     * onSelectedItemChanged.
     */
    private val adapter = ApplianceSelectionV3CategoryAdapter(this)
    private val disposables = CompositeDisposable()
    /**
     * Set only between onCreateView and onDestroyView and nulled afterwards, so the destroyed view
     * hierarchy is not held; that is why every access uses safe calls.
     */
    private var binding: FragmentApplianceSelectionV3CategoryBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_appliance_selection_v3_category, container, false)
        binding = FragmentApplianceSelectionV3CategoryBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, not just the first one.
        presenter.dispatch(CategoryUserIntent.PageResumed)
    }

    override fun onStart() {
        super.onStart()
        // Observed on the main thread because render and handleEvent change views.
        presenter.state
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it)},
                onNext = ::render
            )
            .addTo(disposables)
        presenter.events
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = ::handleEvent
            )
            .addTo(disposables)
    }

    override fun onStop() {
        // clear rather than dispose keeps the container usable, so onStart can add new
        // subscriptions when the fragment starts again.
        disposables.clear()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.nsvContent?.setAccessibilityDelegate()
        binding?.rvChoices?.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(FirstAndLastExtraPaddingDecoration())
            // The label picks the fragment's adapter field; a plain adapter inside apply would
            // name the RecyclerView's own property.
            adapter = this@ApplianceSelectionV3CategoryFragment.adapter
        }
    }

    override fun onSelectedItemChanged(selectedItem: ApplianceSelectionV3CategoryAdapterModel) {
        presenter.dispatch(CategoryUserIntent.DataSelected(selectedItem.id))

    }

    private fun render(state: ApplianceSelectionV3CategoryContract.CategorySelectionState) {
        binding?.tvTitle?.text = state.title.resolve(resources)
        binding?.tvInstruction?.text = state.instruction.resolve(resources)
        // Entries of any other type are dropped: three data entries with one of another type give
        // two rows.
        adapter.items = state.data.filterIsInstance<ApplianceSelectionV3CategoryAdapterModel>().toMutableList()
        // A non-empty savUrl shows the not-found text, and its click listener dispatches the url
        // captured from this state.
        if (state.savUrl.isNotEmpty()) {
            binding?.tvASV3ProductNotFound?.visibility = View.VISIBLE
            binding?.tvASV3ProductNotFound?.setOnClickListenerWithThrottle {
                presenter.dispatch(CategoryUserIntent.NotFoundProductClicked(state.savUrl))
            }
        } else {
            // Hidden without taking layout space when there is no url.
            binding?.tvASV3ProductNotFound?.visibility = View.GONE
        }
    }

    private fun handleEvent(event: ApplianceSelectionV3CategoryContract.CategorySelectionEvent) {
        // Only PublishNavigationAction is matched, and its action is wrapped in a packet for the
        // shared navigation view model.
        when(event) {
            is ApplianceSelectionV3CategoryContract.CategorySelectionEvent.PublishNavigationAction -> {
                navigationViewModel.dispatch(ApplianceSelectionV3NavigationPacket(event.action))
            }
        }
    }
}
