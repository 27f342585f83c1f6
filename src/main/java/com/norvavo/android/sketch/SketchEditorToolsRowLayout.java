/*
 * Horizontal row of tool icons. setTools inflates one ImageView per tool and pairs it with a
 * SketchEditorToolHolder and a click listener. updateSelection later restyles every icon for the
 * active tool, and clicks reach the presenter given through setPresenter.
 */
package com.norvavo.android.sketch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zensavo.aspitefal.R;

import java.util.ArrayList;

public class SketchEditorToolsRowLayout extends LinearLayout {

    // Layout for a single horizontal row of tool icons

    public final ArrayList<SketchEditorToolHolder> holders = new ArrayList<SketchEditorToolHolder>();
    /**
     * Built during field initialization, which runs after the LinearLayout constructor, so
     * getContext is already available.
     */
    public final LayoutInflater inflater = LayoutInflater.from(getContext());

    public SketchEditorPresenter presenter;

    public SketchEditorToolsRowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setPresenter(SketchEditorPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Clearing both the child views and the holder list first makes each call replace the row
     * instead of appending to it, and keeps holders in the same order as the icons.
     */
    public final void setTools(SketchEditorTool... tools) {
        removeAllViews();
        holders.clear();
        for (SketchEditorTool tool : tools) {
            SketchEditorToolHolder holder = new SketchEditorToolHolder(inflater, tool);
            holders.add(holder);
            // Inflated with attachToRoot false so the row's layout params are applied without
            // adding the view; addView below adds it exactly once.
            ImageView icon = (ImageView) inflater.inflate(R.layout.applause_sketch_tool_view, this, false);
            holder.iconView = icon;
            icon.setOnClickListener(new SketchEditorToolsRowLayout$1(this, holder));
            addView(icon);
        }
    }

    /**
     * The group entries call isBrush or isShape on activeTool, so it must be non-null whenever the
     * row holds them. Example: with a brush active, the brush group is selected and shows that
     * brush's icon; once a shape becomes active, it is deselected and reverts to its own icon.
     */
    public final void updateSelection(SketchEditorTool activeTool) {
        for (SketchEditorToolHolder holder : holders) {
            SketchEditorTool tool = holder.tool;
            boolean selected = true;
            int icon;
            switch (SketchEditorToolHolder$1.$SwitchMap$com$applause$android$sketch$SketchEditorTool[tool.ordinal()]) {
                case 1:
                    // group icon takes over the icon of the active brush
                    selected = activeTool.isBrush();
                    icon = activeTool.isBrush() ? activeTool.getIcon() : tool.getIcon();
                    break;
                case 2:
                    // group icon takes over the icon of the active shape
                    selected = activeTool.isShape();
                    icon = activeTool.isShape() ? activeTool.getIcon() : tool.getIcon();
                    break;
                default:
                    if (tool != activeTool) {
                        selected = false;
                    }
                    icon = tool.getIcon();
                    break;
            }
            holder.iconView.setSelected(selected);
            holder.iconView.setImageResource(icon);
        }
    }
}
