/*
 * Handles a click on a contextual tooltip: index 0 runs the data's next action and other indices
 * run its close action. The balloon is dismissed only when that callback returns true.
 */
package app.tooltip.contextual

import android.view.View
import com.zensavo.modtooltips.model.TooltipContextualizedUiData
import com.skydoves.balloon.Balloon

class TooltipDismissListener(
    val uiData: TooltipContextualizedUiData,
    val balloon: Balloon,
    val index: Int
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        val view = input as View
        when (index) {
            0 -> if (uiData.onNextClick() as Boolean) balloon.dismiss()
            else -> if (uiData.onCloseClick() as Boolean) balloon.dismiss()
        }
        return Unit
    }
}
