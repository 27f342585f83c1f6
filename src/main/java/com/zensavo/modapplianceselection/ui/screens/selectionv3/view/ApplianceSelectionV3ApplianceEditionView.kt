/*
 * A ConstraintLayout that inflates a layout holding an appliance image, a nickname EditText and an
 * instruction text, and lets the user rename the appliance. showEditionView fills in the default
 * nickname and instruction and wires the edit field's listeners. Each text change is passed to the
 * OnNicknameChangeListener, if one is set. Focus changes swap the end icon between an edit pencil
 * and a delete icon, and put the default name back when the field is left blank. When TalkBack is
 * on, no icons are shown, blank text is kept, and a long click clears the field instead.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.ui.extension.isTalkBackActivated
import com.zensavo.modapplianceselection.ui.extension.resetOnRightDrawableClickListener
import com.zensavo.modapplianceselection.ui.extension.setEndTintedDrawable
import com.zensavo.modapplianceselection.ui.extension.setOnEndDrawableClickListener
import com.zensavo.modapplianceselection.ui.screens.selectionv3.analytics.ApplianceSelectionV3AnalyticsCustomEvent
import com.zensavo.modapplianceselection.ui.screens.selectionv3.analytics.toCustomEvent
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modimageloader.api.GSImageLoaderManager
import com.zensavo.modimageloader.bean.Fit
import kotlinx.android.synthetic.main.view_appliance_selection_v3_appliance_edition.view.*
import org.koin.core.KoinComponent

/**
 * Custom view containing [R.layout.view_appliance_selection_v3_appliance_edition] that allows the user to define a nickname for the given appliance.
 */
class ApplianceSelectionV3ApplianceEditionView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), KoinComponent {

    /**
     * Stays null until setNicknameChangeListener is called; edits made before then are not
     * forwarded anywhere.
     */
    private var nicknameChangeListener: OnNicknameChangeListener? = null

    /**
     * Resolved from the Koin root scope on first use, which is the first time the nickname field
     * gains focus.
     */
    private val eventCollector: GSEventCollector? by lazy { getKoin().rootScope.get<GSEventCollector>() }

    init {
        inflate(context, R.layout.view_appliance_selection_v3_appliance_edition, this)
        // isInEditMode is true in the layout editor preview, so the fields stay visible there;
        // INVISIBLE keeps their layout space until showEditionView reveals them.
        if (!isInEditMode) {
            etApplianceNickname.visibility = View.INVISIBLE
            tvEditionInstruction.visibility = View.INVISIBLE
        }
        // This name lets the image act as the shared element in a view transition.
        ViewCompat.setTransitionName(ivAppliance, "applianceFocus")
    }

    /**
     * @param applianceName The initial value of the appliance name, and also the "reset" value
     * of the edittext if the user types nothing.
     */
    fun showEditionView(applianceName: String, domainName: String?) {
        // Each call adds one more text watcher, while the editor-action and focus listeners are
        // replaced rather than stacked.
        setUpNicknameEditView(applianceName)
        setUpInstruction(domainName)
    }

    fun hideEditionView() {
        etApplianceNickname.visibility = View.GONE
        tvEditionInstruction.visibility = View.GONE
    }

    fun showImage(imageUrl: String, imageHeight: Int? = null) {
        GSImageLoaderManager.getInstance().loadImageWithFit(context, ivAppliance, imageUrl, Fit.SCALE, null, imageHeight)
        ivAppliance.visibility = View.VISIBLE
    }

    fun hideImage() {
        ivAppliance.visibility = View.GONE
    }

    /**
     * Trims spaces, so "  Fridge " becomes "Fridge", and whitespace-only text becomes an empty
     * string.
     */
    fun getCurrentNickname(): String? = etApplianceNickname.text?.toString()?.trim()

    fun setNicknameChangeListener(nicknameChangeListener: OnNicknameChangeListener) {
        this.nicknameChangeListener = nicknameChangeListener
    }

    private fun setUpInstruction(domainDisplayName: String?) {
        val instructionView = tvEditionInstruction
        if (domainDisplayName != null) {
            instructionView.text = instructionView.context.getString(R.string.applianceselection_applianceedition_edit_instruction, domainDisplayName)
            instructionView.visibility = View.VISIBLE
        } else {
            instructionView.visibility = View.GONE
        }
    }

    private fun setUpNicknameEditView(defaultNickname: String) {
        val etNickname = etApplianceNickname
        etNickname.setText(defaultNickname)
        // Done with non-blank text hides the keyboard and drops focus. Any Done returns true and
        // is consumed, so Done on "   " leaves the keyboard open.
        etNickname.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && textView.text != null && !textView.text.trim().isEmpty()) {
                val imm = etNickname.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(textView.windowToken, 0)
                etNickname.clearFocus()
            }
            actionId == EditorInfo.IME_ACTION_DONE
        }

        etNickname.setOnFocusChangeListener { _, hasFocus ->
            updateNicknameEditTextDrawable(hasFocus)

            // Leaving a blank field restores defaultNickname. That setText also fires
            // afterTextChanged, so the listener receives the default name again.
            if (!isTalkBackEnabled() && !hasFocus && etNickname.text?.trim().isNullOrEmpty()) {
                etNickname.setText(defaultNickname)
            }

            if (hasFocus) {
                // A rename analytics event is sent each time the field gains focus, not once per
                // session.
                eventCollector?.collectEvent(ApplianceSelectionV3AnalyticsCustomEvent.ButtonTouchedInside.Detail.Rename.toCustomEvent())
            }
        }

        etNickname.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The raw, untrimmed text is forwarded, including an empty string when the delete
                // icon or a long click clears the field.
                s?.toString()?.let { nicknameChangeListener?.onNicknameChange(it) }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        etNickname.visibility = View.VISIBLE
        setUpNicknameEditTextAccessibility()
        // Starts in the unfocused state, showing the edit icon.
        updateNicknameEditTextDrawable(false)
    }

    private fun updateNicknameEditTextDrawable(hasFocus: Boolean) {
        // With TalkBack on, no end icon is set at all; clearing is done through the long click set
        // up in setUpNicknameEditTextAccessibility.
        if (isTalkBackEnabled()) return
        val etNickname = etApplianceNickname
        if (hasFocus) {
            // The end drawable clears the nickname
            etNickname.setOnEndDrawableClickListener { etNickname.setText("") }
            etNickname.setEndTintedDrawable(R.drawable.ic_delete, R.attr.gs_content_color_medium)
        } else {
            // Removes the clear action so that tapping the edit icon does not wipe the text.
            etNickname.resetOnRightDrawableClickListener()
            etNickname.setEndTintedDrawable(R.drawable.ic_edit_text, R.attr.gs_accent_color_main)
        }
    }

    private fun setUpNicknameEditTextAccessibility() {
        if (isTalkBackEnabled()) {
            val editText = etApplianceNickname
            // Announces a long-click action to TalkBack so users can find the clearing gesture set
            // just below.
            ViewCompat.setAccessibilityDelegate(editText, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.isLongClickable = editText.isLongClickable
                    info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_LONG_CLICK)
                }
            })
            // With TalkBack a long click clears the nickname
            editText.setOnLongClickListener {
                editText.setText("")
                // Returning true consumes the long click, so the EditText's own long-press
                // handling does not run.
                true
            }
        }
    }

    /**
     * This is checked on every call, while the accessibility delegate is installed only once, in
     * setUpNicknameEditView.
     */
    private fun isTalkBackEnabled() = context.isTalkBackActivated()

    interface OnNicknameChangeListener {
        fun onNicknameChange(newNickname: String)
    }
}
