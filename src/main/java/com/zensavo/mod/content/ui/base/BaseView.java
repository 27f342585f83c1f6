package com.zensavo.mod.content.ui.base;

/**
 * Encapsulates the steps of creating presenters and views for displaying or editing content. Here
 * you should only specify what view can receive, (propose methods), and the presenter can trigger
 * (event methods). Then implement this contract in the view and the associated presenter.
 *
 * Separating the two, is required to be able to create Unit test on the business logic (presenter)
 * of the component without the SDK framework dependencies.
 */
public interface BaseView<T> {

}
