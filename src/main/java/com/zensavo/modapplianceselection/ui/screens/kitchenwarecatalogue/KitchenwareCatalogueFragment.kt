package com.zensavo.modapplianceselection.ui.screens.kitchenwarecatalogue

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware
import com.zensavo.modapplianceselection.ui.databinding.FragmentKitchenwareCatalogueBinding
import com.zensavo.modapplianceselection.ui.environment.UiEnvironment
import com.zensavo.modapplianceselection.ui.extension.finishWithSelectedAppliances
import com.zensavo.modapplianceselection.ui.extension.setOnClickListenerWithThrottle
import com.zensavo.modapplianceselection.ui.screens.kitchenwarecatalogue.adapter.KitchenwareCatalogueAdapter
import com.zensavo.modapplianceselection.ui.screens.kitchenwarecatalogue.adapter.KitchenwareCatalogueAdapter.KitchenwareCatalogueAdapterData
import com.zensavo.modapplianceselection.ui.screens.kitchenwarecatalogue.adapter.KitchenwareCatalogueAdapter.KitchenwareCatalogueListMode
import com.zensavo.modapplianceselection.ui.screens.kitchenwarecatalogue.listener.OnBackPressListener
import com.zensavo.modapplianceselection.ui.screens.kitchenwarecatalogue.mapper.toAdapterData
import com.zensavo.modapplianceselection.ui.screens.kitchenwarecatalogue.model.KitchenwareCatalogueData
import com.zensavo.modimageloader.ImageLoaderUtils
import org.koin.android.ext.android.inject

internal class KitchenwareCatalogueFragment : Fragment(),
    KitchenwareCatalogueContract.View,
    KitchenwareCatalogueAdapter.OnFinishButtonStateChangeListener,
    KitchenwareCatalogueAdapter.OnKitchenwareListener, OnBackPressListener {

    internal val navArgs: KitchenwareCatalogueFragmentArgs by navArgs()

    /**
     * Null after onDestroyView; every view access goes through binding?.let, so calls arriving
     * without a view do nothing.
     */
    private var binding: FragmentKitchenwareCatalogueBinding? = null
    private val uiEnvironment by inject<UiEnvironment>()
    private var buttonEnabled = false
    private var returnToActivity = false
    private var navigateBack = false
    private var listener: OnKitchenwareCatalogueListener? = null
    /**
     * Created with the fragment rather than the view, so it and its items outlive view recreation.
     */
    private val adapter = KitchenwareCatalogueAdapter(this, this)

    // The presenter is resolved with this fragment as its view and the screen's arguments
    internal val presenter: KitchenwareCatalogueContract.Presenter by inject {
        kitchenwareCatalogueKoinParams
    }

    override val isActive: Boolean
        get() = isAdded

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host does not implement the interface, which sends confirmation
        // through activity finish or navigation instead.
        listener = context as? OnKitchenwareCatalogueListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val userApplianceId = navArgs.userApplianceId
        val applianceId = navArgs.applianceId
        // The flags are read once here and keep these values for the fragment's lifetime.
        buttonEnabled = navArgs.isFinishButtonFirstlyEnabled
        returnToActivity = navArgs.shouldFinishActivityWhenFinishButtonClicked
        navigateBack = navArgs.isFirstSelection
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val currentBinding = FragmentKitchenwareCatalogueBinding.inflate(
            inflater,
            container,
            false
        )
        binding = currentBinding
        setHasOptionsMenu(true)
        return currentBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        presenter.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { currentBinding ->
            currentBinding.buttonFinish.apply {
                isEnabled = buttonEnabled
                setOnClickListenerWithThrottle {
                    // Only the keys of the selected items are passed to the presenter.
                    val selectedKitchenwareKeys = adapter.getSelectedItems().mapNotNull {
                        it.kitchenware?.key
                    }
                    presenter.setSelectedKeys(ArrayList(selectedKitchenwareKeys))
                }
                visibility = if (navArgs.isKitchenwareSelection) View.VISIBLE else View.GONE
            }
            val catalogueListMode = if (navArgs.isKitchenwareSelection) {
                KitchenwareCatalogueListMode.MULTIPLE_CHOICE
            } else {
                KitchenwareCatalogueListMode.SHOW
            }
            adapter.listMode = catalogueListMode

            // The list's own size does not change when its content changes.
            currentBinding.rvKitchenwareCatalogueList.setHasFixedSize(true)
            currentBinding.rvKitchenwareCatalogueList.layoutManager =
                LinearLayoutManager(currentBinding.rvKitchenwareCatalogueList.context)
            currentBinding.rvKitchenwareCatalogueList.adapter = adapter
            // Leaves room under the list for the finish button in selection mode
            val extraPadding = if (navArgs.isKitchenwareSelection) 100f else 0f
            currentBinding.rvKitchenwareCatalogueList.setPadding(
                currentBinding.rvKitchenwareCatalogueList.paddingLeft,
                currentBinding.rvKitchenwareCatalogueList.paddingTop,
                currentBinding.rvKitchenwareCatalogueList.paddingRight,
                ImageLoaderUtils.dpToPx(extraPadding)
            )
        }
    }

    private fun updateAccessoryCount() {
        val selectedItemsCount = adapter.getSelectedItems().size
        binding?.let { currentBinding ->
            currentBinding.buttonFinish.text = resources.getQuantityString(
                R.plurals.applianceselection_declare_an_accessory_number,
                selectedItemsCount,
                selectedItemsCount
            )
        }
    }

    override fun showError(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    override fun updateToolbarTitle(applianceDesignation: String?) {
        // Only the action bar title is set. Selection mode uses a fixed title; otherwise the
        // designation is used, with a generic title when it is null.
        val title = if (navArgs.isKitchenwareSelection) {
            getString(R.string.applianceselection_accessoryselection_title)
        } else {
            applianceDesignation?.let {
                getString(R.string.applianceselection_accessory_list_title, it)
            } ?: run {
                getString(R.string.applianceselection_detail_accessories_title)
            }
        }

        (activity as? AppCompatActivity?)?.supportActionBar?.title = title
    }

    /**
     * The row's link button: the kitchenware is consulted with its current selection.
     */
    override fun onKitchenwareSelected(holder: RecyclerView.ViewHolder, position: Int) {
        setItemSelected(position, adapter.items[position].isSelected)
    }

    fun setItemSelected(
        position: Int,
        isSelected: Boolean
    ) {
        // Rows whose kitchenware is null are ignored; position must be a valid index into
        // adapter.items or this throws.
        adapter.items[position].kitchenware?.run {
            presenter.onKitchenwareToggled(this, isSelected)
        }
    }

    override fun showCatalogue(uiModel: KitchenwareCatalogueData) {
        setLoading(false)

        // Depends on listMode set in onViewCreated; before that the adapter keeps its initial
        // mode.
        val isSelectionMode = adapter.listMode != KitchenwareCatalogueListMode.SHOW
        val preSelectedKitchenwareKeys: List<String> = uiModel.preselectedKitchenwareKeys

        val inPack = uiModel.inPackKitchenwareList
            .toAdapterData(
                preselectedKitchenwareKeys = preSelectedKitchenwareKeys,
                isSelectable = isSelectionMode,
                isButtonInfoShown = uiModel.isButtonInfoShown
            )
        val outPack = uiModel.outPackKitchenwareList
            .toAdapterData(
                preselectedKitchenwareKeys = preSelectedKitchenwareKeys,
                isSelectable = isSelectionMode,
                isButtonInfoShown = uiModel.isButtonInfoShown
            )

        val list = mutableListOf<KitchenwareCatalogueAdapterData>()

        // Each non-empty section is preceded by a title row
        if (inPack.isNotEmpty()) {
            list.add(
                KitchenwareCatalogueAdapterData(
                    titleResourceId = R.string.applianceselection_accessoryselection_basic_view_title,
                    isButtonInfoShown = uiModel.isButtonInfoShown
                )
            )
            list.addAll(inPack)
        }
        if (outPack.isNotEmpty()) {
            list.add(
                KitchenwareCatalogueAdapterData(
                    titleResourceId = R.string.applianceselection_accessoryselection_complementary_view_title,
                    isButtonInfoShown = uiModel.isButtonInfoShown
                )
            )
            list.addAll(outPack)
        }

        // The list is fully replaced each time, so a second call does not duplicate rows.
        adapter.items.clear()
        adapter.items.addAll(list)
        adapter.notifyDataSetChanged()
        // Runs after the items change so the button label counts the selection of the new data.
        updateAccessoryCount()
    }

    override fun setLoading(shouldShowLoading: Boolean) {
        binding?.let { currentBinding ->
            if (shouldShowLoading) {
                currentBinding.lgKitchenwareCatalogueList.visibility = View.VISIBLE
                currentBinding.rvKitchenwareCatalogueList.visibility = View.GONE
            } else {
                currentBinding.lgKitchenwareCatalogueList.visibility = View.GONE
                currentBinding.rvKitchenwareCatalogueList.visibility = View.VISIBLE
            }
            // The finish button is hidden while loading and never shown outside selection mode.
            val shouldShowFinishButton = navArgs.isKitchenwareSelection && !shouldShowLoading
            currentBinding.buttonFinish.visibility = if (shouldShowFinishButton) View.VISIBLE else View.GONE
        }
    }

    override fun hideLoading() {
        setLoading(false)
    }

    /**
     * Back press goes through the presenter's finish flow rather than the default back behaviour.
     */
    override fun onBackPress() {
        presenter.onFinishClicked()
    }

    override fun showSelectedKitchenware(
        kitchenwareKeysToReturn: ArrayList<String>,
        applianceId: String
    ) {
        // When a host listener is attached it alone receives the keys, and the return skips both
        // finishing the activity and navigating up.
        listener?.let {
            it.onSelectionConfirmed(kitchenwareKeysToReturn)
            return
        }
        // Either flag finishes the hosting activity with the appliance id; only when both are
        // false does the screen pop back in the navigation graph.
        if (navigateBack || returnToActivity) {
            (activity)?.let {
                it.finishWithSelectedAppliances(applianceId)
            }
        } else {
            findNavController().navigateUp()
        }
    }

    override fun closeScreen() {
        activity?.finish()
    }

    override fun updateKitchenwareState(
        kitchenware: Kitchenware,
        isSelected: Boolean
    ) {
        // Returns silently when the fragment is detached or its context is not an Activity, so the
        // selection change is dropped.
        val currentActivity = context as? Activity ?: return
        uiEnvironment.updateKitchenwareSelection(currentActivity, kitchenware, isSelected)
    }

    interface OnKitchenwareCatalogueListener {
        fun onSelectionConfirmed(kitchenwareKeys: ArrayList<String>)
    }
}
