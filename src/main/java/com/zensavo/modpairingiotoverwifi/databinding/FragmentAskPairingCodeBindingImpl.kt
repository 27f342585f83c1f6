/*
 * Data binding for the ask-pairing-code page that keeps its web view's client in step with the
 * view model. Setting the view model or invalidating marks a dirty bit and asks for a rebind.
 * executeBindings takes and clears those bits, and if any bit is set it hands the view model's
 * webViewClient to the web view.
 */
package com.zensavo.modpairingiotoverwifi.databinding

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.databinding.DataBindingComponent

import com.zensavo.modpairingiotcore.BR
import com.zensavo.modpairingiotoverwifi.withwebview.ui.askpairingcode.AskPairingCodeViewModel

internal class FragmentAskPairingCodeBindingImpl(
    bindingComponent: DataBindingComponent?,
    root: View,
    webView: WebView,
) : FragmentAskPairingCodeBinding(bindingComponent, root, webView) {
    /**
     * Bit 0x1 means the view model changed and bit 0x2 means a full invalidation; the field is
     * only touched inside synchronized(this).
     */
    @JvmField
    var mDirtyFlags: Long = 0
    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int,
    ): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.viewModel == variableId) {
            setViewModel(variable as AskPairingCodeViewModel?)
            return true
        }
        return false
    }

    override fun setViewModel(viewModel: AskPairingCodeViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any pending 0x1 is dropped; both bits lead
            // executeBindings to the same work.
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var webViewClientObject: WebViewClient? = null
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        // Mask 0x3 covers both bits. After setViewModel the flags are 0x1, and 0x1 and 0x3 is 1,
        // so the client is read. A null view model leaves the client null, and that null is what
        // gets set.
        if (dirtyFlags and 0x3L != 0L) {
            if (viewModel != null) {
                webViewClientObject = viewModel.webViewClient
            }
        }
        if (dirtyFlags and 0x3L != 0L) {
            this.webView!!.setWebViewClient(webViewClientObject)
        }
    }

}
