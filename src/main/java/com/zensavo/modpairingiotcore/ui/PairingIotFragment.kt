/*
 * Base fragment for pairing screens: it inflates a scrollable or fixed data-bound shell, binds the
 * view model, then inflates the subclass content into contentContainer. The arguments bundle sets
 * title, instruction, back button visibility, help link and stepper progress in onViewCreated.
 * onCreate registers the view model as lifecycle observer, onActivityCreated attaches the host
 * activity as actions listener and wires the close button, and onStart collects pageLoad. rootView
 * is assigned in onCreateView, and every later callback reads views from it.
 */
package com.zensavo.modpairingiotcore.ui

import android.animation.ValueAnimator
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zensavo.aspitefal.R
import com.zensavo.modpairingiotcore.databinding.FragmentPairingIotBinding
import com.zensavo.modpairingiotcore.databinding.FragmentPairingIotScrollableBinding
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad
import com.zensavo.modpairingiotcore.ui.listener.OnFragmentActionsListener
import com.zensavo.modpairingiotcore.ui.viewmodel.PairingIotFragmentViewModel
import com.zensavo.modpairingiotcore.ui.widget.PairingIotStepperIndicator
import com.zensavo.modpairingiotcore.ui.widget.StepperAnimationListener
import com.zensavo.modpairingiotcore.ui.widget.model.PairingStepIndicator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Container for iot pairing fragments, using Android data-binding.
 * Change title, instructions, images from the child.
 * Set up progression indicators and automatically restore view from config. Gets the params of the bundle.
 * Changes its visibility menu used for the back icon.
 *
 * @see PairingIotFragmentViewModel To override child logics.
 */
abstract class PairingIotFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it earlier, including through setInstructionText, throws
     * because it is lateinit.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    lateinit var rootView: View

    /**
     * Koin-resolved default behind viewModel, created with no parameters.
     */
    private val fragmentViewModel: PairingIotFragmentViewModel by viewModel { parametersOf() }

    /**
     * Fixed default returned by getScreenType unless that method is overridden.
     */
    private val screenType: ScreenType = ScreenType.NOT_SCROLLABLE

    /**
     * Passed to the view model on every onStart, so it is collected again each time the fragment
     * restarts.
     */
    abstract val pageLoad: PairingIotPageLoad


    /**
     * Content layout inflated into contentContainer; the default is an empty container.
     */
    @get:LayoutRes
    open val layoutId: Int
        get() = R.layout.empty_container

    open fun getScreenType(): ScreenType {
        return screenType
    }

    /**
     * Attaches to containerView, so the content is added inside the shell rather than returned
     * separately.
     */
    open fun inflateContent(inflater: LayoutInflater, containerView: ViewGroup) {
        inflater.inflate(
            layoutId,
            containerView
        ) // Here we include the parent inflated content
    }

    /**
     * Every member reads this getter, so an override replaces the fragment's own view model for
     * binding, lifecycle observation, listeners and text lookups.
     */
    open val viewModel: PairingIotFragmentViewModel
        get() = fragmentViewModel

    /**
     * If the host activity does not implement OnFragmentActionsListener the listener stays null
     * and the close button does nothing; a shell without ibClose is skipped.
     */
    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        with(viewModel) {
            actionsListener = this@PairingIotFragment.activity as? OnFragmentActionsListener
        }

        // Setup close button in parent
        rootView.findViewById<AppCompatImageButton>(R.id.ibClose)?.setOnClickListener {
            viewModel.actionsListener?.onExit()
        }
    }

    /**
     * The view model observes this fragment's lifecycle from creation onward.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(viewModel)
    }

    /**
     * getScreenType picks the shell layout, and the binding cast in each branch matches that
     * layout's generated binding class.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Needed so onOptionsItemSelected receives the toolbar home item.
        this.setHasOptionsMenu(true);
        val binding: ViewDataBinding
        when (getScreenType()) {

            ScreenType.SCROLLABLE -> {
                binding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.fragment_pairing_iot_scrollable,
                    container,
                    false
                )
                (binding as FragmentPairingIotScrollableBinding).setViewModel(viewModel)
            }

            ScreenType.NOT_SCROLLABLE -> {
                binding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.fragment_pairing_iot,
                    container,
                    false
                )
                (binding as FragmentPairingIotBinding).setViewModel(viewModel)
            }
        }

        // Set the result as Content View

        rootView = binding.root

        // Inflate child view
        inflateContent(inflater, rootView.findViewById(R.id.contentContainer))

        return rootView
    }

    /**
     * Home is reported as handled even when no activity is attached and handleBack is not called.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                activity?.run {
                    handleBack(this)
                }
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Runs on every start, not only the first.
     */
    override fun onStart() {
        super.onStart()
        viewModel.collectPageLoad(pageLoad)
    }

    /**
     * Arguments are optional; without a bundle only the stepper and view model observers run, and
     * the stepper then sees zero steps.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Get parameters from bundle
        arguments?.run {

            // 0 means no title given, and the title field is left untouched.
            val title = getInt(ARG_TITLE, 0)
            if (title != 0) {
                viewModel.titleText.set(
                    viewModel.getString(
                        context,
                        title
                    )
                ) // So the back button know the text
            }

            // A missing instruction reads as 0, which hides the instruction view.
            setInstructionText(getInt(ARG_INSTRUCTION, 0)) // So the back button know the text

            rootView.findViewById<AppCompatImageButton>(R.id.ibBack)?.let {
                // Back is shown only when ARG_IS_BACKABLE is explicitly true.
                it.visibility = when (getBoolean(ARG_IS_BACKABLE, false)) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
            }

            // Setup the help link
            val helpTitle = getInt(ARG_HELP_TITLE, 0)
            // The help link is shown with its text only when a help title resource is given,
            // otherwise hidden.
            rootView.findViewById<AppCompatTextView>(R.id.helpLink).apply {
                if (helpTitle != 0) {
                    text = viewModel.getString(this@PairingIotFragment.context, helpTitle)
                }

                visibility = if (helpTitle != 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }

        // Restore stepper indicator
        val stepNumber = stepNumber
        val stepsCount = stepsCount
        // Defaults to true, so step changes animate unless the caller passes false.
        val stepsBehind = arguments?.getBoolean(ARG_STEPS_BEHIND, true) ?: true
        val stepper = rootView.findViewById<PairingIotStepperIndicator>(R.id.progression)

        // Fewer than two steps leaves the stepper untouched; for example a missing ARG_STEPS_COUNT
        // gives 0 and skips this block.
        if (stepsCount >= 2) {
            stepper.apply {
                // Setup step count
                resetStepCount(stepsCount)
                // Set current step
                val newStepValue = stepNumber
                // After the reset, a step above the count throws IllegalArgumentException, e.g.
                // step 5 with 4 steps.
                require(newStepValue >= 0 && newStepValue <= this.stepCount) { "Invalid step value $newStepValue" }
                // Animates for 750 ms only when stepsBehind is set and the step actually changes;
                // otherwise 1 ms makes the change effectively instant.
                val animationDurationMillis = if (stepsBehind && filledCount != newStepValue) {
                    ANIMATION_DURATION_MILLIS.toLong()
                } else {
                    1L // Do not animate
                }
                filledCount = newStepValue
                // Update step progression & animate transition
                if (newStepValue < indicators.size) {
                    ValueAnimator.ofFloat(
                        (indicators[filledCount] as PairingStepIndicator).width / stepWidth.toFloat(),
                        1f
                    ).apply {
                        duration = animationDurationMillis
                        interpolator = AccelerateDecelerateInterpolator()
                        addUpdateListener(StepperAnimationListener(0, stepper))
                    }.start()
                }
                invalidate()
            }
        }

        with(viewModel) {
            // Set instructions text
            val instructions = rootView.findViewById<TextView>(R.id.instruction)
            // Instruction updates from the view model apply only when the view model does not
            // override the instruction view itself.
            if (!this.areInstructionsOverridden(instructions)) {
                instructionsTextResourceId.observe(viewLifecycleOwner) {
                    setInstructionText(it)
                }
            }

            // Set action button text
            actionButtonTextResourceId.observe(viewLifecycleOwner) {
                getString(context, it).let { actionButtonText ->
                    rootView.findViewById<TextView>(R.id.actionButton).text = actionButtonText
                }
            }

            // Customize close button and back button
            @Suppress("SpellCheckingInspection")
            this.updateImageOrAnimation(
                rootView.findViewById(R.id.ibClose),
                R.drawable.ic_close_pairing,
                null,
                GlobalOverridenImage.PAIRING_IOT_GLOBAL_CLOSE.name
            )

            // Close and back get the default drawables unless an override is registered under the
            // GlobalOverridenImage name.
            @Suppress("SpellCheckingInspection")
            this.updateImageOrAnimation(
                rootView.findViewById(R.id.ibBack),
                R.drawable.ic_back_pairing,
                null,
                GlobalOverridenImage.PAIRING_IOT_GLOBAL_BACK.name
            )
        }
    }

    // region Utils

    fun setInstructionText(@StringRes instructionMessageRes: Int?) {
        // A null resource leaves the text as is and keeps the view visible; 0 hides it; any other
        // id sets its text.
        val instructions = rootView.findViewById<AppCompatTextView>(R.id.instruction)

        instructionMessageRes?.apply {
            if (this != 0) {
                // Newlines become br tags because HTML parsing would otherwise collapse them; for
                // example "a\nb" shows on two lines.
                instructions.text = Html.fromHtml(
                    viewModel.getString(
                        context,
                        this
                    ).replace("\n", "<br/> "),
                    Html.FROM_HTML_MODE_COMPACT
                )
            }
        }

        instructions.isVisible = instructionMessageRes != 0
    }

    /**
     * Missing argument yields -1, coerced to 0.
     */
    val stepNumber: Int
        get() = (arguments?.getInt(ARG_STEP, -1) ?: -1).coerceAtLeast(0)

    /**
     * Missing argument yields 0 here, which disables the stepper setup.
     */
    val stepsCount: Int
        get() = (arguments?.getInt(ARG_STEPS_COUNT, -1) ?: -1).coerceAtLeast(0)

    // endregion

    open fun handleBack(activity: FragmentActivity) {
        (this.activity as? PairingIotActivity)?.apply {
            // Exit happens only when the host is a PairingIotActivity; the activity argument is
            // not read here.
            onExit()
        }
    }


    /**
     * Selects which shell layout onCreateView inflates.
     */
    enum class ScreenType {
        /**
         * Use this for content long enough to make the fragment scrollable. You may include a RecyclerView in your content.
         */
        SCROLLABLE,

        /**
         * Use this for short content where you do not expect the screen to be scrollable <u>under all circumstances<u/>.
         */
        NOT_SCROLLABLE
    }

    /**
     * Argument keys read in onViewCreated and by the step getters; the animation duration is in
     * milliseconds.
     */
    companion object {
        const val ARG_HELP_TITLE: String = "help_title"
        const val ARG_INSTRUCTION: String = "instruction"
        const val ARG_IS_BACKABLE: String = "is_backable"
        const val ARG_STEP: String = "step_number"
        const val ARG_STEPS_COUNT: String = "steps_count"
        const val ARG_STEPS_BEHIND: String = "steps_behind"
        const val ARG_TITLE: String = "title"
        private const val ANIMATION_DURATION_MILLIS = 750
    }
}
