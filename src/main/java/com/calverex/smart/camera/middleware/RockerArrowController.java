/*
 * Shows one direction arrow at a time in a full-size RelativeLayout that it adds to the host
 * ViewGroup. Arrow views are created lazily for each position, cached in arrowViews and reused.
 * showArrow first stops and hides every cached arrow and the container, then creates the requested
 * arrow if needed. It shows that arrow only while animating is true. Positions 0, 2, 4 and 6 place
 * the arrow at the top, right, bottom and left edges; any other value creates nothing and shows
 * nothing.
 */
package com.calverex.smart.camera.middleware;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.calverex.smart.camera.sdk.R;
import com.calverex.smart.camera.utils.chaos.DensityUtil;

import java.util.HashMap;
import java.util.Map;

/*
 * 方向键箭头 view 容器
 */
public final class RockerArrowController {
    /**
     * Gate for showArrow. While it is false, calls still hide every arrow but never show one, so
     * it must be true before a call for an arrow to appear.
     */
    public boolean animating;
    public final RelativeLayout container;
    /**
     * Keyed by position. An entry is added at most once for each position and never removed, so
     * each arrow view is built at most once.
     */
    public final HashMap<Integer, ImageView> arrowViews;

    public RockerArrowController(ViewGroup container) {
        this.arrowViews = new HashMap<>();

        // The overlay uses the host's context and is added with width and height -1, which is
        // MATCH_PARENT.
        this.container = new RelativeLayout(container.getContext());
        container.addView(this.container, -1, -1);
    }

    public void showArrow(int arrowPos) {
        // Every cached arrow is hidden before the new one is chosen, so at most one arrow ends up
        // visible. The container is hidden inside the loop, so while nothing is cached its
        // visibility is left unchanged.
        for (Map.Entry<Integer, ImageView> item : arrowViews.entrySet()) {
            Drawable drawable = item.getValue().getDrawable();
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).stop();
            }
            item.getValue().setVisibility(View.INVISIBLE);
            container.setVisibility(View.INVISIBLE);
        }

        if (!arrowViews.containsKey(arrowPos)) {
            // 15 dp converted to pixels, used as the gap between the arrow and the edge it is
            // aligned to.
            int dip15 = DensityUtil.dip2px(15f);

            switch (arrowPos) {
                case 0: {
                    ImageView imageView = new ImageView(container.getContext());
                    imageView.setImageResource(R.drawable.middleware_rocker_arrow);
                    // One drawable serves all four positions by rotation: 90 degrees for 0, 180
                    // for 2, 270 for 4, and none for 6.
                    imageView.setRotation(90);

                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    params.topMargin = dip15;
                    container.addView(imageView, params);
                    arrowViews.put(0, imageView);
                    break;
                }
                case 2: {
                    ImageView imageView = new ImageView(container.getContext());
                    imageView.setImageResource(R.drawable.middleware_rocker_arrow);
                    imageView.setRotation(180);

                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.CENTER_VERTICAL);
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    params.rightMargin = dip15;
                    container.addView(imageView, params);
                    arrowViews.put(2, imageView);
                    break;
                }
                case 4: {
                    ImageView imageView = new ImageView(container.getContext());
                    imageView.setImageResource(R.drawable.middleware_rocker_arrow);
                    imageView.setRotation(270);

                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    params.bottomMargin = dip15;
                    container.addView(imageView, params);
                    arrowViews.put(4, imageView);
                    break;
                }
                case 6: {
                    ImageView imageView = new ImageView(container.getContext());
                    imageView.setImageResource(R.drawable.middleware_rocker_arrow);

                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.CENTER_VERTICAL);
                    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    params.leftMargin = dip15;
                    container.addView(imageView, params);
                    arrowViews.put(6, imageView);
                    break;
                }
            }
        }

        // Null for any position other than 0, 2, 4 or 6, in which case nothing is shown.
        ImageView imageView = arrowViews.get(arrowPos);
        if (animating && imageView != null) {
            Drawable drawable = imageView.getDrawable();
            // Only an AnimationDrawable is started; any other drawable is simply made visible.
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).start();
            }
            imageView.setVisibility(View.VISIBLE);
            container.setVisibility(View.VISIBLE);
        }
    }
}
