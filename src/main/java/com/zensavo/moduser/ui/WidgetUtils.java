/*
 * Final class with no members, so it provides no behaviour to call.
 */
package com.zensavo.moduser.ui;

public final class WidgetUtils {}
