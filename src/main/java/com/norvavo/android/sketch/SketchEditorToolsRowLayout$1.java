/*
 * Click handler attached to each tool icon in the row. It maps the icon's tool to a case number
 * through a switch map indexed by the enum ordinal, then toggles panels of the presenter's
 * SketchEditorLayout. One case opens the brush menu and another opens the shape menu; each also
 * hides the options panel and the other menu. Cases 3 to 10 show the options panel, close both
 * menus and make the tool current. The presenter is read from the row at click time, so
 * setPresenter must have run before the first click.
 */
package com.norvavo.android.sketch;

import android.view.View;
import android.view.animation.Animation;

class SketchEditorToolsRowLayout$1 implements View.OnClickListener {

    public final SketchEditorToolHolder holder;
    /**
     * Row that owns this listener; its presenter field is looked up on every click instead of
     * being captured here.
     */
    public final SketchEditorToolsRowLayout rowLayout;

    public SketchEditorToolsRowLayout$1(SketchEditorToolsRowLayout rowLayout, SketchEditorToolHolder sketchEditorToolHolder) {
        this.rowLayout = rowLayout;
        holder = sketchEditorToolHolder;
    }

    @Override
    public final void onClick(View v) {
        SketchEditorPresenter presenter = rowLayout.presenter;
        SketchEditorTool tool = holder.tool;
        switch (SketchEditorPresenter$1.$SwitchMap$com$applause$android$sketch$SketchEditorTool[tool.ordinal()]) {
            case 1: {
                SketchEditorLayout layout = presenter.layout;
                SketchEditorLayout.hide(layout.toolOptions, layout.optionsHideAnimation);
                View brushMenu = layout.brushMenu;
                Animation showAnimation = layout.menuShowAnimation;
                // Only an INVISIBLE menu is animated in, so a repeated click on a visible menu
                // does not restart the animation, and a GONE menu stays hidden.
                if (brushMenu.getVisibility() == View.INVISIBLE) {
                    brushMenu.startAnimation(showAnimation);
                    brushMenu.setVisibility(View.VISIBLE);
                }
                SketchEditorLayout.hide(layout.shapeMenu, layout.menuHideAnimation);
                return;
            }
            case 2: {
                SketchEditorLayout layout = presenter.layout;
                SketchEditorLayout.hide(layout.toolOptions, layout.optionsHideAnimation);
                SketchEditorLayout.hide(layout.brushMenu, layout.menuHideAnimation);
                View shapeMenu = layout.shapeMenu;
                Animation showAnimation = layout.menuShowAnimation;
                if (shapeMenu.getVisibility() == View.INVISIBLE) {
                    shapeMenu.startAnimation(showAnimation);
                    shapeMenu.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10: {
                // a concrete tool: show its options, close both menus and select it
                SketchEditorLayout layout = presenter.layout;
                View toolOptions = layout.toolOptions;
                Animation showAnimation = layout.optionsShowAnimation;
                if (toolOptions.getVisibility() == View.INVISIBLE) {
                    toolOptions.startAnimation(showAnimation);
                    toolOptions.setVisibility(View.VISIBLE);
                }
                SketchEditorLayout.hide(layout.brushMenu, layout.menuHideAnimation);
                SketchEditorLayout.hide(layout.shapeMenu, layout.menuHideAnimation);
                presenter.layout.setCurrentTool(tool);
                return;
            }
            // Case numbers outside 1 to 10 change no panels.
            default:
                break;
        }
    }
}
