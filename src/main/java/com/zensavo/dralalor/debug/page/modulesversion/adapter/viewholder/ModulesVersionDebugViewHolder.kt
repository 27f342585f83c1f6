/*
 * Binds one module-version row in a RecyclerView list. It shows the module name and version, and
 * shows the commits-difference line only when the item has one. A tap on the row copies one text
 * line built from these values to the system clipboard and shows a toast.
 */
package com.zensavo.dralalor.debug.page.modulesversion.adapter.viewholder

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.zensavo.dralalor.databinding.ItemDebugModulesVersionsBinding
import com.zensavo.dralalor.debug.page.modulesversion.adapter.ModulesVersionDebugAdapterItem

class ModulesVersionDebugViewHolder(
    private val viewBinding: ItemDebugModulesVersionsBinding
) : RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(item: ModulesVersionDebugAdapterItem) {
        with(viewBinding) {
            tvModuleName.text = item.moduleName
            tvVersion.text = item.version

            val tvCommitsDifferenceDescription = tvCommitsDifferenceDescription
            // A null description sets the view to GONE so it takes no space. Setting VISIBLE on
            // the non-null path matters because a recycled holder may have been hidden by an
            // earlier bind.
            item.commitsDifferenceDescription?.let {
                tvCommitsDifferenceDescription.text = it
                tvCommitsDifferenceDescription.visibility = View.VISIBLE
            } ?: run { tvCommitsDifferenceDescription.visibility = View.GONE }

            root.setOnClickListener {
                // The copied text looks like "Sav : 14.0.0", with " - " and the description
                // appended only when a description exists.
                copyToClipboard("${item.moduleName} : ${item.version}" + (item.commitsDifferenceDescription?.let { " - $it" } ?: ""))
            }
        }
    }

    private fun copyToClipboard(valueToCopy: String) {
        val context = itemView.context
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("Copied text", valueToCopy)
        // When the clipboard service is unavailable, both the copy and the toast are skipped
        // without any message.
        clipboard?.let {
            it.setPrimaryClip(clip)
            Toast.makeText(context, "Text copied", Toast.LENGTH_LONG).show()
        }
    }
}
