package com.norvavo.android.ui.util;

import android.view.GestureDetector;

/** Gesture callbacks that do nothing until overridden. */
public class SimpleOnGestureListener extends GestureDetector.SimpleOnGestureListener {
}
