/*
 * Wraps one ProductChangePostRedirection as a Callable. call() returns the reference given to the
 * constructor, the same one on every call, and null if null was passed.
 */
package com.zensavo.modapplianceselection.ui.screens.appliancedetail;

import com.zensavo.modapplianceselection.ui.service.ApplianceSelectionEditionInterface;

import java.util.concurrent.Callable;

public final class ProductChangeRedirectionCallable implements Callable {
    public final ApplianceSelectionEditionInterface.ProductChangePostRedirection redirection;

    public ProductChangeRedirectionCallable(ApplianceSelectionEditionInterface.ProductChangePostRedirection productChangePostRedirection) {
        this.redirection = productChangePostRedirection;
    }

    @Override
    public final Object call() {
        return this.redirection;
    }
}
