package com.zensavo.dralalor.widget.customToast

class CustomToastViewConfiguration(
    /**
     * Identifier of the configuration
     */
    val configId: Int,
    /**
     * Drawable resource id of the toast Icon
     */
    val iconResId: Int,
    /**
     * Color id to be applied to the drawable
     */
    val tintColor: Int?,
    /**
     * Description text
     */
    val description: String,
    /**
     * Shows the button if true
     */
    val showButton: Boolean,
    /**
     * Button text
     */
    val buttonText: String,
    /**
     * Called when the button is clicked
     */
    val onButtonClick: ((view: CustomToastView) -> Unit)?,
    /**
     * Whether the toast is clickable; also shows the arrow icon
     */
    val clickable: Boolean,
    /**
     * Called when the toast container is clicked
     */
    val onClick: ((view: CustomToastView) -> Unit)?,
    /**
     * Whether the toast is dismissible by swipe left or right
     */
    val dismissible: Boolean,
    /**
     * Called with the toast id when dismissed, only if [dismissible] is true
     */
    val onDismiss: ((currentId: Int) -> Unit)?,
) {
    /**
     * Builds a configuration with only id, icon and description required.
     */
    class Builder(val configId: Int, val iconResId: Int, val description: String) {
        /**
         * Defaults: no button, not clickable, dismissible, no tint and no callbacks.
         */
        var showButton: Boolean = false
        var buttonText: String = ""
        var onButtonClick: ((view: CustomToastView) -> Unit)? = null
        var clickable: Boolean = false
        var onClick: ((view: CustomToastView) -> Unit)? = null
        /**
         * Dismissible by default, so onDismiss fires on swipe unless this is set to false.
         */
        var dismissible: Boolean = true
        var onDismiss: ((currentId: Int) -> Unit)? = null
        var tintColor: Int? = null

        fun build() = CustomToastViewConfiguration(
            configId,
            iconResId,
            tintColor,
            description,
            showButton,
            buttonText,
            onButtonClick,
            clickable,
            onClick,
            dismissible,
            onDismiss,
        )
    }
}
