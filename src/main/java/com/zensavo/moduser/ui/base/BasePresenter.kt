/*
 * Marker interface with no members for presenters of view type V.
 */
package com.zensavo.moduser.ui.base

interface BasePresenter<V>
