/*
 * Frame layout over the sketch editor that routes touches. Each event goes first to a
 * GestureDetector, where a single tap toggles the action bar and toolbars. Events it does not
 * consume feed the current Tool: a press anchors it, moves extend it and redraw, and release or
 * cancel finishes it before the editor re-applies its selected tool. setEditorLayout must be
 * called before the first touch.
 */
package com.norvavo.android.sketch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

public class GestureFrameLayout extends FrameLayout {
    public SketchEditorLayout editorLayout;
    public final GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {
        @Override
        public final boolean onDown(MotionEvent motionEvent) {
            return false;
        }

        @Override
        public final void onShowPress(MotionEvent motionEvent) {
            // nothing to do
        }

        @Override
        public final boolean onSingleTapUp(MotionEvent motionEvent) {
            SketchEditorLayout editorLayout = GestureFrameLayout.this.editorLayout;
            // toggle the activity's action bar
            ScreenshotEditorActivity activity = (ScreenshotEditorActivity) editorLayout.activityHolder.activityReference.get();
            if (activity != null) {
                if (activity.actionBar.isShowing()) {
                    activity.actionBar.hide();
                } else {
                    activity.actionBar.show();
                }
            }
            // toggle the toolbar, hiding the popups when it comes back
            if (editorLayout.toolbar.getVisibility() == View.GONE) {
                editorLayout.toolbar.startAnimation(editorLayout.toolbarShowAnimation);
                editorLayout.toolbar.setVisibility(View.VISIBLE);
                View secondaryToolbar = editorLayout.secondaryToolbar;
                Animation secondaryShowAnimation = editorLayout.secondaryShowAnimation;
                if (secondaryToolbar.getVisibility() == View.INVISIBLE) {
                    secondaryToolbar.startAnimation(secondaryShowAnimation);
                    secondaryToolbar.setVisibility(View.VISIBLE);
                }
                SketchEditorLayout.hideWithAnimation(editorLayout.firstPopup, editorLayout.hideAnimation);
                SketchEditorLayout.hideWithAnimation(editorLayout.secondPopup, editorLayout.hideAnimation);
            } else {
                editorLayout.toolbar.startAnimation(editorLayout.hideAnimation);
                editorLayout.toolbar.setVisibility(View.GONE);
            }
            return true;
        }

        @Override
        public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float v, float v2) {
            return false;
        }

        @Override
        public final void onLongPress(MotionEvent motionEvent) {
            // nothing to do
        }

        @Override
        public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float v, float v2) {
            return false;
        }
    };
    /**
     * Field initializers run after the FrameLayout constructor, so getContext() is available, and
     * gestureListener, declared above, is already assigned.
     */
    public final GestureDetector gestureDetector = new GestureDetector(getContext(), gestureListener);
    public View toolView;
    public Tool currentTool;

    public GestureFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEditorLayout(SketchEditorLayout editorLayout) {
        this.editorLayout = editorLayout;
    }

    @Override
    public final void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        // Each Tool child added here replaces currentTool; other children leave it unchanged.
        if(child instanceof Tool){
            currentTool = (Tool) child;
            toolView = child;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        // onSingleTapUp consumes a tap's release here, so after a plain tap the tool has seen only
        // setPosition and stays empty.
        if (gestureDetector.onTouchEvent(event)) {
            return true;

        } else if (currentTool!=null) {

            final float x = event.getX();
            final float y = event.getY();
            // Drag from (10,10) to (50,40): the press calls setPosition(10,10), each move calls
            // onTouchEnd with the new point and invalidates, and the release calls
            // onTouchStart(50,40).
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    currentTool.setPosition(x, y);
                    break;

                case MotionEvent.ACTION_MOVE:
                    currentTool.onTouchEnd(x, y);
                    currentTool.invalidate();
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    currentTool.onTouchStart(x, y);
                    editorLayout.setCurrentTool(editorLayout.currentTool);
                    break;
            }
        }
        // Always true, even with no tool, so this layout stays the target for the rest of the
        // gesture.
        return true;
    }
}
