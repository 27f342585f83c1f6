/*
 * Supplies the Int?-consuming callbacks a PairingIotFragment uses. Variant 0 passes the value to
 * setInstructionText; any other variant resolves it through the view model's getString with the
 * fragment's context and shows the result on the action button.
 */
package app.pairing.iot

import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.zensavo.aspitefal.R
import com.zensavo.modpairingiotcore.ui.PairingIotFragment
import com.zensavo.modpairingiotcore.ui.viewmodel.PairingIotFragmentViewModel

class PairingIotFragmentBinder(
    val fragment: PairingIotFragment,
    val variant: Int
) : Function1<Int?, Unit> {

    override fun invoke(value: Int?) {
        when (variant) {
            0 -> fragment.setInstructionText(value)
            else -> {
                val view: TextView = fragment.rootView.findViewById<AppCompatButton>(R.id.actionButton)
                val viewModel: PairingIotFragmentViewModel = fragment.viewModel
                val context: Context? = fragment.context
                // value!! throws on null in this branch only.
                view.text = viewModel.getString(context, value!!)
            }
        }
    }
}
