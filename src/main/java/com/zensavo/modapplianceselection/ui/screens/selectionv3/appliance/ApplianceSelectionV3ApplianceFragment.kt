/*
 * Shows a carousel of appliances taken from navigation arguments and hands every decision to an
 * injected presenter, which is built from this view, the argument list and a domain key.
 * onViewCreated sets up the header and either hides the dots, labels and validate button, or sizes
 * the dots, depending on the accessibility check. onStart registers a layout listener that sizes
 * the carousel covers and fills the carousel once the container has a width; it also wires the
 * validate button and starts the presenter. onStop removes that listener. Carousel callbacks
 * update the labels and dots and push the current id into a subject that each item watches, while
 * clicks go to the presenter. The presenter calls back through the dialog, scroll and navigation
 * methods.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.ui.extension.applyVerticalWindowInsetsAsPadding
import com.zensavo.modapplianceselection.ui.extension.isTalkBackActivated
import com.zensavo.modapplianceselection.ui.extension.setOnClickListenerWithThrottle
import com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.adapter.model.ApplianceSelectionV3ApplianceAdapterData
import com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.model.ApplianceSelectionCapacityModel
import com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.view.ApplianceSelectionV3CarouselAccessibilityProofView
import com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.view.ApplianceSelectionV3CarouselConfigurationResources
import com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.view.DotsIndicator
import com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.view.updateCoverSize
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.ApplianceSelectionV3NavigationPacket
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.ApplianceSelectionV3NavigationPacketViewModel
import com.zensavo.modapplianceselection.ui.screens.selectionv3.view.ApplianceSelectionV3HeaderView
import com.zensavo.modcore.service.core.brand.GSBrandService
import io.reactivex.subjects.BehaviorSubject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf

internal class ApplianceSelectionV3ApplianceFragment : Fragment(R.layout.fragment_appliance_selection_v3_appliance),
    ApplianceSelectionV3ApplianceContract.View,
    ApplianceSelectionV3CarouselAccessibilityProofView.NewItemSelectedListener {

    private val args by navArgs<ApplianceSelectionV3ApplianceFragmentArgs>()

    /**
     * Resolved lazily on its first use, presenter.start() in onStart, so the arguments are read at
     * that point.
     */
    private val presenter by inject<ApplianceSelectionV3ApplianceContract.Presenter> {
        parametersOf(this, args.dataList.toList(), args.currentDomainKey)
    }

    private val applianceSelectionV3NavigationPacketViewModel: ApplianceSelectionV3NavigationPacketViewModel by activityViewModel()

    private val brandService: GSBrandService by inject()
    private val carouselConfigurationResources: ApplianceSelectionV3CarouselConfigurationResources by inject()
    /**
     * Holds the latest selected id. Each adapter item maps it to its own selected flag, so a new
     * id turns that item on and every other item off.
     */
    private val currentItemIdObservable = BehaviorSubject.create<String>()

    /**
     * Reports whether the fragment is still attached, for the presenter to check before calling
     * back.
     */
    override val isActive: Boolean
        get() = isAdded

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ConstraintLayout>(R.id.clContainer).applyVerticalWindowInsetsAsPadding()

        val appliances = args.dataList
        view.findViewById<ApplianceSelectionV3HeaderView>(R.id.vHeader)
            .setConfiguration(
                ApplianceSelectionV3HeaderView.Configuration(
                    iconResourceId = requireContext().applicationInfo.icon,
                    userNickname = args.userNickname
                )
            )

        // When the check returns true, the visual selection aids and the validate button are
        // hidden; otherwise the indicator gets one dot per appliance.
        if (context.isTalkBackActivated()) {
            view.findViewById<DotsIndicator>(R.id.vDots).visibility = View.GONE
            view.findViewById<AppCompatTextView>(R.id.tvApplianceName).visibility = View.GONE
            view.findViewById<AppCompatTextView>(R.id.tvApplianceMarketDescription).visibility = View.GONE
            view.findViewById<AppCompatButton>(R.id.btValidateSelection).visibility = View.GONE
        } else {
            view.findViewById<DotsIndicator>(R.id.vDots).initDots(appliances.size)
            view.findViewById<AppCompatButton>(R.id.btValidateSelection)
                .setText(getString(R.string.applianceselection_applianceselection_validate_button))
        }
    }

    override fun onStart() {
        super.onStart()

        // Registered again on every start, because onStop removes the listener and the listener
        // also removes itself after one run.
        listenToCarouselSizeAndUpdateItemSize()

        requireView().findViewById<AppCompatButton>(R.id.btValidateSelection)
            .setOnClickListenerWithThrottle {
                // The first value of the pair is passed to the presenter as the selected item, and
                // the second carries the transitions; if the first is null the click does nothing.
                val data = requireView().findViewById<ApplianceSelectionV3CarouselAccessibilityProofView>(R.id.vAccessibilityProofCarousel)
                    .getTransitionData()

                data.first?.apply {
                    // Set before the presenter is told, so the exit transition is already in place
                    // if navigation follows.
                    exitTransition = data.second?.fragmentTransition
                    presenter.onApplianceSelected(this, data.second?.applianceTransitionData)
                }
            }

        // Started only after the button is wired, so the presenter's callbacks find a ready view.
        presenter.start()
    }

    override fun onStop() {
        super.onStop()

        // Covers the case where the view stops before any layout pass has removed the listener.
        requireView().findViewById<ConstraintLayout>(R.id.clContainer).viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    override fun showCapacitiesDialog(
        capacities: List<ApplianceSelectionCapacityModel>,
        selectedApplianceId: String,
        selectedTransitionData: ApplianceSelectionV3AppliancePresenter.ApplianceTransitionData?
    ): Boolean {
        // Returns false when the fragment has no context, telling the presenter that no dialog was
        // shown.
        context?.let { ctx ->
            val capacityValues = capacities.map { it.value }.sorted()
            val dialog = AlertDialog.Builder(ctx, R.style.GSDialogTheme)
                .setTitle(ctx.getString(R.string.applianceselection_product_capacity_selection_title))
                .setSingleChoiceItems(capacityValues.map { it.toString() }.toTypedArray(), 0) { dialog, which ->
                    dialog.dismiss()

                    // The index refers to the sorted list, so it is mapped back to a value and
                    // then to the first model with that value; with 7, 8, 9 listed, which = 1
                    // picks the model whose value is 8.
                    val selectedCapacity = capacityValues[which]
                    val capacity = capacities.find { it.value == selectedCapacity }
                    presenter.onCapacitySelected(selectedApplianceId, capacity, selectedTransitionData)
                }
                .setNegativeButton(R.string.applianceselection_product_capacity_selection_cancel_button) { dialog, _ ->
                    dialog.dismiss()
                }
                .setCancelable(true)
                .create()

            dialog.show()

            return true
        }

        return false
    }

    override fun scrollCarousel(x: Int) {
        // Scrolls horizontally only, by the pixel offset the presenter computed.
        requireView().findViewById<ApplianceSelectionV3CarouselAccessibilityProofView>(R.id.vAccessibilityProofCarousel)
            .scrollBy(x, 0)
    }

    override fun publishNavigationAction(action: ApplianceSelectionV3NavigationPacket.Action) {
        // Wraps the action in a packet on the activity-scoped view model, so any component sharing
        // the activity can observe it.
        applianceSelectionV3NavigationPacketViewModel.dispatch(ApplianceSelectionV3NavigationPacket(action))
    }

    override fun onNewItemSelectedListener(position: Int, item: ApplianceSelectionV3ApplianceAdapterData, isFromAccessibility: Boolean) {
        // An accessibility selection goes straight to the presenter with no transition data and
        // skips the visual updates.
        if (isFromAccessibility) {
            presenter.onApplianceSelected(item.id, null)
        } else {
            currentItemIdObservable.onNext(item.id)
            requireView().findViewById<AppCompatTextView>(R.id.tvApplianceName).text = item.name

            val description = item.marketDescription
            requireView().findViewById<AppCompatTextView>(R.id.tvApplianceMarketDescription).apply {
                // A null description hides the text view instead of leaving old text showing.
                if (description != null) {
                    text = description
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }

            requireView().findViewById<DotsIndicator>(R.id.vDots).setDotSelection(position)
        }
    }

    override fun onNewItemClickedListener(position: Int, firstVisiblePosition: Int, lastVisiblePosition: Int, itemsCount: Int) {
        // Adds the carousel's current width in pixels to the visible range.
        presenter.onApplianceClicked(position, firstVisiblePosition, lastVisiblePosition, itemsCount, requireView().findViewById<ApplianceSelectionV3CarouselAccessibilityProofView>(R.id.vAccessibilityProofCarousel).width)
    }

    // Once the container is laid out, sizes the carousel covers and fills the carousel
    private val onGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removed first so the sizing and the carousel setup happen once per registration, not
            // on every later layout pass.
            requireView().findViewById<ConstraintLayout>(R.id.clContainer).viewTreeObserver.removeOnGlobalLayoutListener(this)

            val bottomView = requireView().findViewById<AppCompatTextView>(R.id.tvApplianceName)
            val carouselViewTopMargin = carouselConfigurationResources.marginTopPx
            val carouselViewBottomMargin = carouselConfigurationResources.marginBottomPx
            val carouselView = requireView().findViewById<ApplianceSelectionV3CarouselAccessibilityProofView>(R.id.vAccessibilityProofCarousel)
            val containerWidth = requireView().findViewById<ConstraintLayout>(R.id.clContainer).width
            val headerView = requireView().findViewById<ApplianceSelectionV3HeaderView>(R.id.vHeader)

            // Cover size comes from the container width, the configured margins and the space
            // taken by the header and the name label.
            carouselView.updateCoverSize(containerWidth, carouselViewTopMargin, carouselViewBottomMargin, headerView, bottomView)
            // Must follow updateCoverSize, since initCarousel reads coverHeight.
            initCarousel()
        }
    }

    private fun listenToCarouselSizeAndUpdateItemSize() {
        val viewTreeObserver = requireView().findViewById<ConstraintLayout>(R.id.clContainer)
            .viewTreeObserver
        // Removing before adding keeps repeated starts from registering the same listener twice.
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
            viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
        }
    }

    private fun initCarousel() {
        val carousel = requireView().findViewById<ApplianceSelectionV3CarouselAccessibilityProofView>(R.id.vAccessibilityProofCarousel)

        // Items are sorted by name, so their order can differ from the argument list used for the
        // dots and the presenter.
        args.dataList
            .sortedBy { it.name }
            .map {
                // Item height is the cover height divided by maxScaleFactor and truncated; for
                // example 600 px with a factor of 1.5 gives 400. Each item's flag starts as false
                // until an id is emitted.
                ApplianceSelectionV3ApplianceAdapterData(
                    it.id,
                    it.name,
                    it.imageUrl,
                    it.marketDescription,
                    (carousel.coverHeight.toFloat() / ApplianceSelectionV3CarouselConfigurationResources.maxScaleFactor).toInt(),
                    currentItemIdObservable
                        .map { currentId -> currentId == it.id }
                        .startWith(false)
                )
            }.let {
                // This fragment is the listener for both selection and click callbacks.
                carousel.configure(it, this)
            }
    }
}
