/*
 * Arranges several monitor views, one per split-screen entry of a single camera device, inside one
 * content container, and rebuilds that arrangement when the orientation changes. createVideoView
 * creates one MonitorViewState per split entry from the split info stored earlier through
 * setThingVideoSplitInfo, then lays them out in portrait. setScreenOrientation later rebuilds
 * either a portrait layout or a landscape layout of one full-screen view plus a column of
 * draggable small windows. Portrait placement depends on the list: three aligned monitors follow
 * the align type, two use a stacked or side-by-side binocular layout, and the remaining cases show
 * only the first monitor. When the split info supports linkage, a locator overlay and a tips label
 * are laid over one or two monitors after layout. The split info and setCameraViewWidth are read
 * during createVideoView, so they need to be set first for monitors to be created and sized.
 */
package com.calverex.smart.camera.middleware.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSONArray;
import com.calverex.smart.android.camera.sdk.ThingIPCSdk;
import com.calverex.smart.camera.camerasdk.bean.ThingVideoSplitInfo;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OnDragLocationCallback;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OnRenderDirectionCallback;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OnRenderZoomListener;
import com.calverex.smart.camera.ipccamerasdk.monitor.AbsMonitorViewProxy;
import com.calverex.smart.camera.ipccamerasdk.monitor.Monitor;
import com.calverex.smart.camera.ipccamerasdk.utils.CameraConstant;
import com.calverex.smart.camera.middleware.LogValueHelper;
import com.calverex.smart.camera.middleware.MonitorProxyView;
import com.calverex.smart.camera.middleware.MonitorViewState;
import com.calverex.smart.camera.middleware.VasLog;
import com.calverex.smart.camera.sdk.R;
import com.calverex.smart.camera.utils.chaos.DensityUtil;
import com.calverex.smart.camera.utils.chaos.L;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@Keep
public class ThingMultiCameraView extends ThingCameraView {
    /**
     * Read once from the display metrics at construction and never refreshed; the landscape layout
     * swaps them, so the full-screen view gets screenHeight as its width and screenWidth as its
     * height.
     */
    int screenWidth;
    int screenHeight;
    private static final String TAG = "ThingMultiCameraView";
    /**
     * One entry per split screen, built by createMonitorViewHolder; generatePortraitVideoView may
     * replace it with a list reordered by the alignment groups, which drops entries whose index is
     * in no group and repeats an entry whose index appears in two groups.
     */
    private List<MonitorViewState> mMonitorList;
    /**
     * Copies of the states made on the first landscape layout and kept afterwards; they share the
     * monitorProxy objects with mMonitorList but keep their own cachedIndex and cachedChannel, so
     * landscape swaps do not change the portrait cache.
     */
    private List<MonitorViewState> landMonitorList;
    /**
     * The RelativeLayout that holds every monitor view, the locator and the tips label; both
     * portrait and landscape layouts empty it and fill it again.
     */
    private RelativeLayout mContentView;
    /**
     * Vertical column of landscape small windows; it stays null until the first landscape layout,
     * so setSmallWindowHide has no effect before then.
     */
    private LinearLayout bgView;
    /**
     * Replaced on every addLocatorView call, which first removes the previous instance from
     * mContentView, so at most one locator is attached at a time.
     */
    private CameraPTZLocationView mCameraPTZLocationView;
    /**
     * Only handed to locators when they are created, so setting it later does not reach a locator
     * that already exists.
     */
    private OnDragLocationCallback mOnDragLocationCallback;
    /**
     * Applied to the current locator by setEnableBinocularCameraLinkage and to each new locator in
     * addLocatorView.
     */
    private boolean mEnableBinocularCameraLinkage;
    /**
     * Read when a new tips label is configured; setShowBinocularCameraTips also updates an
     * existing label.
     */
    private boolean mShowBinocularCameraTips;
    private TextView mShowBinocularCameraTipsTV;
    private AnimatorSet animatorSet1, animatorSet2;

    /**
     * Source of the split entries, the alignment and localizer groups, and the linkage flag; it is
     * read when monitors are created and on every portrait relayout.
     */
    private ThingVideoSplitInfo mThingVideoSplitInfo;

    private float viewHeight;
    private float expandY;

    // Cache the last screen layout method
    private boolean isExpandPortrait = true;

    // Whether the binocular portrait layout is being displayed
    private boolean isBinocularPortrait = false;

    /**
     * Width that every portrait and binocular size is derived from. Example: 1080 gives 1080x607
     * for a full-width monitor and 540x303 for a half-width one, since 1080*9/16 truncates to 607
     * and 540*9/16 truncates to 303.
     */
    private int cameraViewWidth;
    /**
     * Set on the first switch to landscape and never cleared in this class; afterwards every new
     * locator and tips label stays hidden.
     */
    private boolean mHasScreenLandscaped;
    /**
     * Set by changeExpandVertical and at the end of every addLocatorView; while true, a newly
     * added locator is not shown automatically even when linkage is enabled.
     */
    private boolean isExpanding = false;


    public ThingMultiCameraView(Context context) {
        super(context);
        initview();

    }

    public ThingMultiCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview();

    }

    public ThingMultiCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initview();

    }

    /**
     * Before the first layout pass getWidth() returns 0, so portrait sizes depend on
     * setCameraViewWidth supplying the real width.
     */
    private void initview() {
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        cameraViewWidth = this.getWidth();//Subsequent layouts are based on this width
    }

    /**
     * Shows or hides the small windows in landscape mode; hidden small windows are paused.
     *
     * @param hidden true to hide the small windows
     */
    public void setSmallWindowHide(boolean hidden) {
        // Only entries with state above 1 are paused or resumed; those are the small windows
        // placed in bgView, while the state-1 full-screen view keeps playing.
        if (bgView != null) {
            if (hidden) {
                bgView.setVisibility(View.GONE);
            } else {
                bgView.setVisibility(View.VISIBLE);
            }

            // landMonitorList is built just before bgView in the landscape layout, so it is
            // non-null whenever bgView is.
            for (int i = 0; i < landMonitorList.size(); i++) {
                if (landMonitorList.get(i).state > 1) {
                    AbsMonitorViewProxy monitorView = landMonitorList.get(i).monitorProxy;
                    if (monitorView != null) {
                        if (hidden) {
                            //Pause hidden small windows to reduce resource consumption
                            monitorView.onPause();
                        } else {
                            monitorView.onResume();
                        }
                    }
                }
            }

        }
    }

    /**
     * 0 selects portrait and 1 landscape; any other value is only logged. isBinocularPortrait is
     * cleared here and set again by the portrait layout when exactly two monitors are shown.
     */
    public void setScreenOrientation(int orientation) {
        VasLog.logValue("setScreenOrientation ", orientation, TAG);
        isBinocularPortrait = false;
        if (orientation == 0) {
            //Portrait layout
            generatePortraitVideoView(mContentView);
        } else if (orientation == 1) {
            mHasScreenLandscaped = true;
            generateLandscapeVideView(mContentView);
        }
    }

    /**
     * Generates the landscape layout: one full screen view and a column of small windows.
     */
    private void generateLandscapeVideView(RelativeLayout contentView) {


        // Without a content view, because createVideoView found no monitors, the layout is
        // skipped.
        if (contentView == null) {
            return;
        }

        // The copies are made only once, so a later portrait reorder of mMonitorList does not
        // change the landscape order. States are numbered from 1 at creation, so after sorting the
        // state-1 full-screen entry is at index 0, which the small-window click handler relies on.
        if (null == landMonitorList) {
            landMonitorList = new ArrayList<>(mMonitorList.size());
            for (MonitorViewState viewState : mMonitorList) {
                MonitorViewState localViewState = new MonitorViewState();
                localViewState.cachedChannel = viewState.cachedChannel;
                localViewState.cachedIndex = viewState.cachedIndex;
                localViewState.state = viewState.state;
                localViewState.monitorProxy = viewState.monitorProxy;
                landMonitorList.add(localViewState);

            }
            //Sort by layout order
            Collections.sort(landMonitorList, ThingMultiCameraView::compareSequence);
        }


        //Restore the cached index and type on each monitor proxy
        for (MonitorViewState viewState : landMonitorList) {
            // Because landMonitorList keeps its own cached values, a swap made by clicking a small
            // window is reapplied on the next landscape layout, while portrait layouts reapply
            // mMonitorList's values instead.
            AbsMonitorViewProxy monitorViewProxy = viewState.monitorProxy;
            if (monitorViewProxy != null) {
                monitorViewProxy.setMultiIndex(viewState.cachedIndex);
                monitorViewProxy.setType(viewState.cachedChannel);
            }

        }


        // Only one level is emptied; monitor views still nested inside drag wrappers are detached
        // later by createSmallMonitorView.
        for (int i = 0; i < contentView.getChildCount(); i++) {
            if (contentView.getChildAt(i) instanceof ViewGroup) {
                ((ViewGroup) contentView.getChildAt(i)).removeAllViews();
            }
        }
        contentView.removeAllViews();


        LogValueHelper.logWithValue(new StringBuilder("generateLandscapeVideView screenWidth=").append(screenWidth)
                .append(" screenHeight=").toString(), screenHeight, TAG);
        // The first entry with state 1 becomes the full-screen view and the loop stops there.
        // Example: screenWidth 1080 and screenHeight 2340 give a 2340x1080 view.
        for (int i = 0; i < landMonitorList.size(); i++) {
            if (landMonitorList.get(i).state == 1) {
                View monitorView = landMonitorList.get(i).monitorProxy.getView();
                contentView.addView(monitorView);
                //full screen
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenHeight, screenWidth);
                // A fresh ID is generated on every layout, so rules that refer to monitor IDs must
                // be rebuilt after each relayout.
                monitorView.setId(View.generateViewId());//Dynamically generate an ID
                monitorView.setLayoutParams(layoutParams);
                ((Monitor) monitorView).setScaleFactor(-2);
                L.i(TAG, "generateLandscapeVideView full monitorView width=" + monitorView.getWidth() + " monitorView height=" + monitorView.getHeight());
                // A click on the full-screen view goes to the callback's videoViewClick.
                landMonitorList.get(i).monitorProxy.setOnMonitorClickListener(v -> fireVideoViewClick());


                break;

            }
        }

        // A new column is created on every landscape layout; the old one was removed when the
        // container was cleared. It is 308dp wide, as tall as screenWidth, pinned to the right
        // edge, with its children centered vertically.
        bgView = new LinearLayout(mContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dip2px(308), screenWidth);

        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bgView.setOrientation(LinearLayout.VERTICAL);
        bgView.setGravity(Gravity.CENTER_VERTICAL);
        bgView.setLayoutParams(layoutParams);
        contentView.addView(bgView);
        // Small windows take half of screenWidth at 16:9. Example: 1080 gives 540x303, each with a
        // 10dp left margin and, from the second window on, a 15dp top margin.
        int videoWidth = screenWidth / 2;
        int videoHeight = videoWidth * 9 / 16;
        int littleWindowCount = 0;//Number of small windows added
        for (int i = 0; i < landMonitorList.size(); i++) {
            if (landMonitorList.get(i).state > 1) {//Small window
                L.i(TAG, "generateLandscapeVideView little videoWidth=" + videoWidth + " videoHeight=" + videoHeight);

                //Add small windows in landscape mode
                MonitorViewState viewState = landMonitorList.get(i);
                AbsMonitorViewProxy landMonitorViewProxy = viewState.monitorProxy;
                final View monitorView = landMonitorViewProxy.getView();
                // createSmallMonitorView detaches the monitor from any earlier wrapper before
                // putting it into a new one.
                PositioningDragView positioningDragView = createSmallMonitorView(monitorView);

                LinearLayout.LayoutParams littleWindowParams = new LinearLayout.LayoutParams(videoWidth, videoHeight);
                littleWindowParams.leftMargin = DensityUtil.dip2px(10);
                littleWindowCount += 1;
                if (littleWindowCount > 1) {
                    littleWindowParams.topMargin = DensityUtil.dip2px(15);
                }
                positioningDragView.setLayoutParams(littleWindowParams);

                bgView.addView(positioningDragView);


                //Add click events to small windows
                positioningDragView.setMOnClickListener(v -> {

                    // Only a view that is a Monitor triggers the swap; other clicks do nothing.
                    if (monitorView instanceof Monitor) {
                        //1. Get the type and multiIndex of the clicked small window
                        int index = landMonitorViewProxy.getMultiIndex();
                        int type = landMonitorViewProxy.getType();


                        //1.1 Give the small window the parameters of the large window
                        int multiIndex = landMonitorList.get(0).monitorProxy.getMultiIndex();
                        int type2 = landMonitorList.get(0).monitorProxy.getType();

                        viewState.cachedChannel = type2;
                        viewState.cachedIndex = multiIndex;
                        landMonitorViewProxy.setType(type2);
                        landMonitorViewProxy.setMultiIndex(multiIndex);

                        //2. Directly change the type and multiIndex of the large window
                        landMonitorList.get(0).monitorProxy.setMultiIndex(index);
                        landMonitorList.get(0).monitorProxy.setType(type);

                        //Update cache index
                        landMonitorList.get(0).cachedIndex = index;
                        landMonitorList.get(0).cachedChannel = type;


                    }

                });

            }
        }
        // The layout is requested once, after the full-screen view and all small windows have been
        // added.
        requestLayout();

    }

    /**
     * Create a small window
     *
     * @param monitorView the monitor view to wrap
     * @return the draggable container holding the monitor view
     */
    private PositioningDragView createSmallMonitorView(View monitorView) {

        // A view can have only one parent, so the monitor is removed from its previous container
        // before it is wrapped.
        ViewGroup smallMonitorP = (ViewGroup) monitorView.getParent();
        if (smallMonitorP != null) {
            smallMonitorP.removeView(monitorView);
        }
        PositioningDragView positioningDragView = new PositioningDragView(getContext());
        positioningDragView.setId(View.generateViewId());
        // -1 is MATCH_PARENT, so the monitor fills its draggable wrapper, whose own size is set by
        // the caller.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        monitorView.setId(View.generateViewId());//Dynamically generate an ID
        monitorView.setLayoutParams(layoutParams);
        positioningDragView.addView(monitorView);
        positioningDragView.addDragFrame();
        return positioningDragView;
    }


    @Override
    public void setRotateAngle(float angle) {
        // Forwards the angle to every monitor; before createVideoView there is no list and the
        // call does nothing. The zoom listener, resume and pause below follow the same pattern.
        if (mMonitorList != null) {
            for (MonitorViewState viewState : mMonitorList) {
                viewState.monitorProxy.setRotateAngle(angle);
            }
        }
    }

    @Override
    public void setZoomListener(OnRenderZoomListener listener) {
        if (mMonitorList != null) {
            for (MonitorViewState viewState : mMonitorList) {
                viewState.monitorProxy.setZoomListener(listener);
            }
        }
    }


    @Override
    public void onResume() {
        if (null != mMonitorList) {
            for (MonitorViewState viewState : mMonitorList) {

                viewState.monitorProxy.onResume();
            }
        }
    }

    @Override
    public void onPause() {
        if (null != mMonitorList) {
            for (MonitorViewState viewState : mMonitorList) {
                viewState.monitorProxy.onPause();
            }
        }
    }

    @Override
    public void createVideoView(String devId) {
        // The provider resolved from the device bean decides whether any monitors are created
        // (providers 1 and 4 get none) and whether render direction support is applied (providers
        // 2 and 3).
        mDevId = devId;
        mProvider = CameraConstant.getSdkProvider(ThingIPCSdk.getHomeProxy().getDataInstance().getDeviceBean(mDevId));
        generateMultiVideoView();

    }

    /**
     * mMonitorList is read without a null check, so this needs createVideoView to have run; the
     * views come in the current list order, which a portrait reorder may have changed.
     */
    public List<View> createdViews() {
        final List<View> views = new ArrayList<>();
        for (int index = 0; index < mMonitorList.size(); index++) {
            views.add(mMonitorList.get(index).monitorProxy.getView());
        }
        return views;
    }

    /**
     * The flag is stored for locators created later and applied to the current one; enabling also
     * calls show(), while disabling only passes false to setEnable.
     */
    public void setEnableBinocularCameraLinkage(boolean enableBinocularCameraLinkage) {
        mEnableBinocularCameraLinkage = enableBinocularCameraLinkage;
        updateBinocularCameraLinkageView(enableBinocularCameraLinkage);
    }

    /**
     * The flag is stored for labels configured later, and an existing label is shown or hidden at
     * once.
     */
    public void setShowBinocularCameraTips(boolean showBinocularCameraTips) {
        mShowBinocularCameraTips = showBinocularCameraTips;
        updateBinocularCameraTipsView(showBinocularCameraTips);
    }

    /**
     * The callback is only stored; it is passed to each locator when addLocatorView creates it.
     */
    public void setDragLocationCallback(OnDragLocationCallback dragLocationCallback) {
        mOnDragLocationCallback = dragLocationCallback;
    }

    /**
     * isExpanding is set before the relayout, so locators added by the binocular layout start
     * hidden.
     */
    public void changeExpandVertical(boolean isVertical) {
        isExpanding = true;
        expandVerticalBinocular(isVertical);
    }


    /**
     * The content view is created and added only when at least one monitor exists. Each monitor
     * view is reported to the callback through onCreated after the first portrait layout has
     * placed it.
     */
    private void generateMultiVideoView() {

        mMonitorList = createMonitorViewHolder(mProvider);

        if (mMonitorList != null && mMonitorList.size() > 0) {
            mContentView = new RelativeLayout(mContext);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            mContentView.setLayoutParams(layoutParams);
            this.addView(mContentView);

            generatePortraitVideoView(mContentView);
            for (int index = 0; index < mMonitorList.size(); index++) {

                View monitorView = mMonitorList.get(index).monitorProxy.getView();
                if (null != mCallback) {
                    L.i(TAG, "createVideoView " + monitorView);
                    mCallback.onCreated(monitorView);
                }

            }


        } else {
            // With no monitors the view stays empty; providers 1 and 4 and missing split info both
            // end here.
            LogValueHelper.logWithValue("createMonitorViewHolder failed, provider: ", mProvider, TAG);
        }

    }


    /**
     * vertical binocular
     */
    public void expandVerticalBinocular(boolean isExpandPortrait) {
        // The choice is stored so that later portrait relayouts with two monitors repeat it. With
        // true the monitors are stacked unless the split info's align_type is 21, which gives side
        // by side; with false they are always side by side.
        this.isExpandPortrait = isExpandPortrait;
        if (isExpandPortrait) {
            boolean isBinocularH265 = true;
            ThingVideoSplitInfo.AlignInfo align_info = mThingVideoSplitInfo != null ? mThingVideoSplitInfo.getAlign_info() : null;
            if (align_info != null) {
                int align_type = align_info.getAlign_type();
                isBinocularH265 = align_type != 21;
            }
            generatePortraitBinocularView(isBinocularH265);
        } else {
            generatePortraitBinocularView(false);
        }
    }


    private void generatePortraitBinocularView(boolean isBinocularH265) {

        // Computed once for the whole layout; it decides whether the posted locator setup runs at
        // all.
        boolean isSupportLink = mThingVideoSplitInfo != null && mThingVideoSplitInfo.isSupportMultiLinkage();
        // Only exactly two monitors are handled; any other count leaves the layout unchanged.
        if (mMonitorList != null && mMonitorList.size() == 2) {
            View monitor1 = mMonitorList.get(0).monitorProxy.getView();
            View monitor2 = mMonitorList.get(1).monitorProxy.getView();


            // Shadows the screenWidth field with the camera view width.
            int screenWidth = cameraViewWidth;

            // Stacked: each monitor is full width at 16:9, for example 1080x607, and the second
            // sits BELOW the first by ID. resetViewAnim clears any translation or scale an
            // animation may have left behind.
            if (isBinocularH265) {//one above the other
                int videoHeight = screenWidth * 9 / 16;
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, videoHeight);
                monitor1.setId(View.generateViewId());
                resetViewAnim(monitor1);
                monitor1.setLayoutParams(layoutParams);
                // Views are added only when missing; after a portrait relayout the container was
                // emptied, so they are added again here.
                if (mContentView.indexOfChild(monitor1) == -1) {
                    mContentView.addView(monitor1);
                }
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(screenWidth, videoHeight);
                layoutParams2.addRule(RelativeLayout.BELOW, monitor1.getId());

                monitor2.setId(View.generateViewId());
                monitor2.setLayoutParams(layoutParams2);
                resetViewAnim(monitor2);
                if (mContentView.indexOfChild(monitor2) == -1) {
                    mContentView.addView(monitor2);
                }

            } else {
                // Side by side: each monitor is half width at 16:9, for example 540x303, pinned
                // left and right and centered vertically.
                int monitorWidth = screenWidth / 2;
                int videoHeight = monitorWidth * 9 / 16;
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(monitorWidth, videoHeight);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

                monitor1.setId(View.generateViewId());
                monitor1.setLayoutParams(layoutParams);

                if (mContentView.indexOfChild(monitor1) == -1) {
                    mContentView.addView(monitor1);
                }
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(monitorWidth, videoHeight);
                layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);

                monitor2.setId(View.generateViewId());
                monitor2.setLayoutParams(layoutParams2);

                if (mContentView.indexOfChild(monitor2) == -1) {
                    mContentView.addView(monitor2);
                }
                mContentView.requestLayout();

            }
            // The locator setup is posted to run on a later pass of the main thread, after the
            // layout parameters set above have been applied.
            if (isSupportLink) {
                ThingVideoSplitInfo.AlignInfo alignInfo = mThingVideoSplitInfo.getAlign_info();
                monitor2.post(() -> {
                    // Without align info, every monitor whose getType() is 2 gets a locator; each
                    // addLocatorView replaces the previous one, so only the last such monitor
                    // keeps it.
                    if (alignInfo == null) {
                        for (int i = 0; i < mMonitorList.size(); i++) {
                            final Monitor monitor = (Monitor) mMonitorList.get(i).monitorProxy.getView();
                            if (isSupportLink && monitor.getType() == 2) {
                                addLocatorView(monitor);
                            }
                        }
                        return;
                    }
                    JSONArray localizerGroup = alignInfo.getLocalizer_group();
                    JSONArray alignGroup = alignInfo.getAlign_group();
                    try {
                        // With one localizer, the locator covers whichever monitor has that multi
                        // index, falling back to monitor2. It is sized to one monitor: 1080x607
                        // when stacked or 540x303 side by side for a width of 1080.
                        if (localizerGroup.size() == 1) {//One positionable monitor


                            int finalLeftWidth;
                            int finalLeftHeight;

                            Monitor currentMonitor;

                            if (isBinocularH265) {//one above the other
                                currentMonitor = ((Monitor) monitor1).getMultiIndex() == localizerGroup.getIntValue(0) ?
                                        (Monitor) monitor1 : (Monitor) monitor2;
                                finalLeftWidth = cameraViewWidth;
                                finalLeftHeight = finalLeftWidth * 9 / 16;
                            } else {//side by side
                                currentMonitor = ((Monitor) monitor1).getMultiIndex() == localizerGroup.getIntValue(0) ?
                                        (Monitor) monitor1 : (Monitor) monitor2;
                                finalLeftWidth = cameraViewWidth / 2;
                                finalLeftHeight = cameraViewWidth / 2 * 9 / 16;
                            }
                            addLocatorView(currentMonitor, finalLeftWidth, finalLeftHeight);
                        } else if (localizerGroup.size() == 2) {
                            if (alignGroup.size() >= 2) {
                                Monitor currentMonitor = (Monitor) mMonitorList.get(0).monitorProxy.getView();
                                int finalLeftWidth = cameraViewWidth;
                                int finalLeftHeight = finalLeftWidth * 9 / 16;
                                addLocatorView(currentMonitor, finalLeftWidth, finalLeftHeight);
                            } else if (alignGroup.size() == 1) {//Keep only the localizer indexes that are in the alignment group
                                // retainAll works on a copy, so the split info keeps the whole
                                // first alignment group for later layouts.
                                JSONArray alignArra = (JSONArray) alignGroup.getJSONArray(0).clone();
                                // The copy keeps only the indexes present in both arrays. Example:
                                // alignment group [0,1] and localizers [1,2] leave [1], so a
                                // single monitor gets the locator.
                                alignArra.retainAll(localizerGroup);


                                ArrayList<Monitor> list = new ArrayList<>(2);
                                // When both localizers are in the group, one locator spans both
                                // monitors at full width and half-width height, for example
                                // 1080x303.
                                if (alignArra.size() == 2) {
                                    list.add((Monitor) mMonitorList.get(0).monitorProxy.getView());
                                    list.add((Monitor) mMonitorList.get(1).monitorProxy.getView());
                                    int finalLeftWidth = cameraViewWidth;
                                    int finalLeftHeight = cameraViewWidth / 2 * 9 / 16;
                                    addLocatorView(list, finalLeftWidth, finalLeftHeight);
                                } else if (alignArra.size() == 1) {
                                    Monitor currentMonitor;
                                    int finalLeftWidth;
                                    int finalLeftHeight;
                                    // The remaining index is matched against the first monitor's
                                    // cachedIndex, and the second monitor is used otherwise; both
                                    // cases use a half-width size, for example 540x303.
                                    if (mMonitorList.get(0).cachedIndex == alignArra.getIntValue(0)) {
                                        currentMonitor = (Monitor) mMonitorList.get(0).monitorProxy.getView();
                                        finalLeftWidth = cameraViewWidth / 2;
                                        finalLeftHeight = cameraViewWidth / 2 * 9 / 16;
                                    } else {
                                        currentMonitor = (Monitor) mMonitorList.get(1).monitorProxy.getView();
                                        finalLeftWidth = cameraViewWidth / 2;
                                        finalLeftHeight = cameraViewWidth / 2 * 9 / 16;
                                    }
                                    addLocatorView(currentMonitor, finalLeftWidth, finalLeftHeight);
                                }

                            }


                        }
                    } catch (Exception e) {
                        // Any exception here, including one from a null localizer or alignment
                        // group, is logged and leaves the layout without a locator.
                        L.e(TAG, "locator init failed ");
                    }
                });
            }

        }
    }

    /**
     * Generates the portrait layout for the monitors according to the split and alignment info.
     */
    private void generatePortraitVideoView(RelativeLayout contentView) {


        if (contentView == null) {
            return;
        }
        // With no monitors there is nothing to lay out; this also covers a failed createVideoView.
        if (null == mMonitorList || mMonitorList.size() == 0) {
            return;
        }

        L.i(TAG, "generatePortraitVideoView enter");

        // Reorders the monitors to follow the alignment groups. Example: groups [[2],[0,1]] and
        // monitors with cachedIndex 0, 1 and 2 give the order 2, 0, 1. The result replaces
        // mMonitorList, and later layouts reuse the same order.
        if (mThingVideoSplitInfo != null && mThingVideoSplitInfo.getAlign_info() != null) {
            final List<MonitorViewState> tempMonitors = new ArrayList<>();
            JSONArray alignGroup = mThingVideoSplitInfo.getAlign_info().getAlign_group();
            for (int i = 0; i < alignGroup.size(); i++) {
                JSONArray group = alignGroup.getJSONArray(i);
                for (int j = 0; j < group.size(); j++) {
                    int splitIndex = group.getIntValue(j);
                    for (MonitorViewState viewState : mMonitorList) {
                        if (splitIndex == viewState.cachedIndex) {
                            tempMonitors.add(viewState);
                            break;
                        }
                    }
                }
            }
            mMonitorList = tempMonitors;
        }
        //Restore the cached index and type on each monitor proxy
        for (MonitorViewState viewState : mMonitorList) {
            AbsMonitorViewProxy monitorViewProxy = viewState.monitorProxy;
            if (monitorViewProxy != null) {
                monitorViewProxy.setMultiIndex(viewState.cachedIndex);
                monitorViewProxy.setType(viewState.cachedChannel);
            }

        }

        //Detach the monitor views from their previous parents
        resetMonitorsParent(mMonitorList);


        for (int i = 0; i < contentView.getChildCount(); i++) {
            if (contentView.getChildAt(i) instanceof ViewGroup) {
                ((ViewGroup) contentView.getChildAt(i)).removeAllViews();
            }
        }
        contentView.removeAllViews();


        // Shadows the screenWidth field; portrait sizes use the camera view width, not the display
        // width.
        int screenWidth = cameraViewWidth;

        int videoHeight = screenWidth * 9 / 16;

        // The locator is set up only when the split info reports multi-linkage support.
        boolean isOpenLocator = mThingVideoSplitInfo != null && mThingVideoSplitInfo.isSupportMultiLinkage();

        final int multiSize = mMonitorList.size();
        if (mThingVideoSplitInfo.getAlign_info() != null && multiSize == 3) {
            int alignType = mThingVideoSplitInfo.getAlign_info().getAlign_type();
            JSONArray alignGroup = mThingVideoSplitInfo.getAlign_info().getAlign_group();
            // With no alignment groups, one group per monitor, or align type 30, nothing is laid
            // out and the container stays empty.
            if (alignGroup == null || alignGroup.size() == multiSize || alignType == 30) {
                L.i(TAG, "no support multi protocol");
                return;
            }
            View monitor1 = mMonitorList.get(0).monitorProxy.getView();
            View monitor2 = mMonitorList.get(1).monitorProxy.getView();
            View monitor3 = mMonitorList.get(2).monitorProxy.getView();
            // Example for 1080: monitor1 is 1080x607 on top, and monitors 2 and 3 are 540x303
            // each, below it on the left and right.
            if (alignType == 31) {//one large view on top, two small views below
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(cameraViewWidth, videoHeight);
                monitor1.setId(View.generateViewId());
                monitor1.setLayoutParams(layoutParams);
                if (mContentView.indexOfChild(monitor1) == -1) {
                    mContentView.addView(monitor1);
                }
                int videoHeight2 = cameraViewWidth / 2 * 9 / 16;
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(cameraViewWidth / 2, videoHeight2);
                layoutParams2.addRule(RelativeLayout.BELOW, monitor1.getId());
                layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                monitor2.setId(View.generateViewId());
                monitor2.setLayoutParams(layoutParams2);
                if (mContentView.indexOfChild(monitor2) == -1) {
                    mContentView.addView(monitor2);
                }
                RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(cameraViewWidth / 2, videoHeight2);
                layoutParams3.addRule(RelativeLayout.BELOW, monitor1.getId());
                layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                monitor3.setId(View.generateViewId());
                monitor3.setLayoutParams(layoutParams3);
                if (mContentView.indexOfChild(monitor3) == -1) {
                    mContentView.addView(monitor3);
                }
            } else {//two small views on top, one large view below
                int videoHeight2 = cameraViewWidth / 2 * 9 / 16;
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(cameraViewWidth / 2, videoHeight2);
                layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                monitor1.setId(View.generateViewId());
                monitor1.setLayoutParams(layoutParams2);
                if (mContentView.indexOfChild(monitor1) == -1) {
                    mContentView.addView(monitor1);
                }
                RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(cameraViewWidth / 2, videoHeight2);
                layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                monitor2.setId(View.generateViewId());
                monitor2.setLayoutParams(layoutParams3);
                if (mContentView.indexOfChild(monitor2) == -1) {
                    mContentView.addView(monitor2);
                }
                int videoHeight3 = cameraViewWidth * 9 / 16;
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(cameraViewWidth, videoHeight3);
                layoutParams.addRule(RelativeLayout.BELOW, monitor1.getId());
                monitor3.setId(View.generateViewId());
                monitor3.setLayoutParams(layoutParams);
                if (mContentView.indexOfChild(monitor3) == -1) {
                    mContentView.addView(monitor3);
                }
            }
            //Add the locator after the views have been laid out
            mContentView.requestLayout();
            JSONArray localizerGroup = mThingVideoSplitInfo.getAlign_info().getLocalizer_group();
            // Both a localizer group and linkage support are needed; the locator work is posted so
            // that it can read the sizes from the new layout.
            if (localizerGroup != null && isOpenLocator) {
                mContentView.post(() -> {
                    try {
                        // With one localizer, each monitor whose cachedIndex matches it gets a
                        // locator sized from its measured dimensions.
                        if (localizerGroup.size() == 1) {//One positionable monitor
                            for (MonitorViewState viewState : mMonitorList) {
                                if (viewState.cachedIndex == localizerGroup.getIntValue(0)) {
                                    final Monitor currentMonitor = (Monitor) viewState.monitorProxy.getView();
                                    addLocatorView(currentMonitor);
                                }
                            }
                        } else if (localizerGroup.size() == 2) {
                            //Alignment groups
                            final JSONArray mGroup = alignGroup.getJSONArray(0);
                            final JSONArray oGroup = alignGroup.getJSONArray(1);
                            //The two positionable split screen indexes
                            int mSumultiIndex = localizerGroup.getIntValue(0);
                            int oSumultiIndex = localizerGroup.getIntValue(1);
                            // Type 31: a localizer in the first group puts the locator on the
                            // large top view. When both are in the second group, one locator spans
                            // monitors 2 and 3 at 1080x303 for a width of 1080. Example: groups
                            // [[0],[1,2]] with localizers [1,2] take the spanning case.
                            if (alignType == 31) {
                                if (mGroup.contains(mSumultiIndex) || mGroup.contains(oSumultiIndex)) {
                                    Monitor currentMonitor = (Monitor) monitor1;
                                    addLocatorView(currentMonitor);
                                } else if (oGroup.contains(mSumultiIndex) && oGroup.contains(oSumultiIndex)) {
                                    ArrayList<Monitor> list = new ArrayList<>(2);
                                    list.add((Monitor) monitor2);
                                    list.add((Monitor) monitor3);

                                    int finalLeftWidth = cameraViewWidth;
                                    int finalLeftHeight = cameraViewWidth / 2 * 9 / 16;
                                    addLocatorView(list, finalLeftWidth, finalLeftHeight);
                                }
                            } else {
                                // Other types: a localizer in the second group puts the locator on
                                // the large bottom view. When both are in the first group, one
                                // locator spans monitors 1 and 2, sized from their measured widths
                                // and the first one's height.
                                if (oGroup.contains(mSumultiIndex) || oGroup.contains(oSumultiIndex)) {
                                    Monitor currentMonitor = (Monitor) monitor3;
                                    addLocatorView(currentMonitor);
                                } else if (mGroup.contains(mSumultiIndex) && mGroup.contains(oSumultiIndex)) {
                                    ArrayList<Monitor> list = new ArrayList<>(2);
                                    list.add((Monitor) monitor1);
                                    list.add((Monitor) monitor2);
                                    addLocatorView(list);
                                }
                            }
                        }
                    } catch (Exception e) {
                        L.e(TAG, "locator init failed ");
                    }
                });
            }
        } else if (multiSize == 2) {
            // Exactly two monitors use the binocular layout with the stacked or side-by-side
            // choice kept from the last expandVerticalBinocular call.
            isBinocularPortrait = true;
            expandVerticalBinocular(isExpandPortrait);
        } else {//Otherwise show only the first monitor view

            // Fallback: only the first monitor is shown, full width at 16:9, and only if its view
            // is a Monitor.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(cameraViewWidth, videoHeight);
            View view0 = mMonitorList.get(0).monitorProxy.getView();


            if (view0 instanceof Monitor) {
                view0.setId(View.generateViewId());
                ((Monitor) view0).setScaleFactor(-1);
                view0.setLayoutParams(layoutParams);
                contentView.addView(view0);
            }


        }

    }

    /**
     * Returns the monitor view holders for each split screen of the IPC
     */
    private List<MonitorViewState> createMonitorViewHolder(int provider) {

        // The result is never null. It is empty for providers 1 and 4 or when split info is
        // missing, and it keeps the entries made so far if an exception occurs.
        List<MonitorViewState> viewList = null;
        try {


            viewList = new ArrayList<>();

            if (provider == 1 || provider == 4) {
                L.e(TAG, "tutk or eapil do not support multi camera view");
                return viewList;
            }
            if (mThingVideoSplitInfo != null && mThingVideoSplitInfo.getSplit_info() != null) {
                List<ThingVideoSplitInfo.SplitInfo> split_info = mThingVideoSplitInfo.getSplit_info();
                int orderCounter = 0;//Screen layout order
                for (ThingVideoSplitInfo.SplitInfo info :
                        split_info) {

                    MonitorViewState monitorViewState = new MonitorViewState();

                    monitorViewState.cachedIndex = info.getIndex();
                    monitorViewState.cachedChannel = info.getType();

                    // States count from 1 in split-info order, so the first entry becomes the
                    // landscape full-screen view and the others become small windows.
                    int stateIndex = ++orderCounter;
                    monitorViewState.state = stateIndex;

                    MonitorProxyView monitorProxyView = new MonitorProxyView(mContext);
                    monitorProxyView.setType(info.getType());
                    monitorProxyView.setMultiIndex(info.getIndex());
                    monitorViewState.monitorProxy = monitorProxyView;
                    viewList.add(monitorViewState);


                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            L.e(TAG, "ThingCameraView not found");
        }

        return viewList;

    }

    /**
     * Removes each monitor view from its parent view
     *
     * @param monitorViewState the monitors to detach
     */
    private void resetMonitorsParent(List<MonitorViewState> monitorViewState) {
        // Each monitor view is removed from whatever parent holds it, so it can be added to a new
        // container without a parent conflict.
        for (MonitorViewState viewState : monitorViewState
        ) {
            final View monitor = viewState.monitorProxy.getView();

            ViewGroup parentGroup = (ViewGroup) monitor.getParent();
            if (parentGroup != null) {
                parentGroup.removeView(monitor);
            }
        }
    }

    /**
     * Notifies the callback that the video view was clicked.
     */
    private void fireVideoViewClick() {
        // Without a callback the click is dropped.
        if (null != mCallback) {
            mCallback.videoViewClick();

        }
    }

    /**
     * Resets the translation and scale of the view
     *
     * @param view the view to reset
     */
    private void resetViewAnim(View view) {
        // Returns the view to no translation and unit scale, so a reused view is placed only by
        // its layout parameters.
        view.setTranslationX(0);
        view.setTranslationY(0);
        view.setScaleX(1);
        view.setScaleY(1);
    }

    /**
     * Set binocular animation
     */
    private void setChangeViewAnim(View view, AnimatorSet set, int whichMonitorView) {

        if (mContentView.indexOfChild(view) == -1) {
            mContentView.addView(view);
        }
        int screenWidth = cameraViewWidth;
        int videoWidth = screenWidth / 2;
        int videoHeight = videoWidth * 9 / 16;

        view.setPivotX(0);
        view.setPivotY(0);
        ObjectAnimator scaleX = null;
        ObjectAnimator scaleY = null;
        ObjectAnimator translationX = null;
        ObjectAnimator translationY = null;
        if (whichMonitorView == 9) {

            scaleX = ObjectAnimator.ofFloat(view, "scaleX", videoWidth * 1.0f / view.getWidth());
            scaleY = ObjectAnimator.ofFloat(view, "scaleY", videoHeight * 1.0f / view.getHeight());
            translationX = ObjectAnimator.ofFloat(view, "translationX", 0);
            translationY = ObjectAnimator.ofFloat(view, "translationY", videoHeight);
        } else {
            scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.9f);
            scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.9f);
            translationX = ObjectAnimator.ofFloat(view, "translationX", videoWidth);
            translationY = ObjectAnimator.ofFloat(view, "translationY", -videoHeight);
        }

        set.playTogether(scaleX, scaleY, translationX, translationY);
        final AtomicInteger endCount = new AtomicInteger(0);
        set.addListener(new ChangeViewAnimListener());
        set.setDuration(300);
        set.start();
    }

    /**
     * Animates the view to full width and places it below the given view at the end
     *
     * @param view       the view to resize
     * @param bottomView the view to place it below
     */
    private void setChangeViewAnim1(View view, View bottomView) {
        int screenWidth = cameraViewWidth;
        int videoWdith = screenWidth;
        int videoHeight = videoWdith * 9 / 16;

        int startW = view.getLayoutParams().width;
        int startH = view.getLayoutParams().height;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(startW, startH);

        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(300);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            layoutParams.width = (int) (startW + (videoWdith - startW) * value);
            layoutParams.height = (int) (startH + (videoHeight - startH) * value);
            if (value == 1 && bottomView != null) {
                layoutParams.addRule(RelativeLayout.BELOW, bottomView.getId());
            }
            view.setLayoutParams(layoutParams);
        });
        animator.start();
    }

    //binocular linkage
    private void updateBinocularCameraLinkageView(boolean enableBinocularCameraLinkage) {
        // With no locator yet, the flag still takes effect later because addLocatorView reads
        // mEnableBinocularCameraLinkage.
        if (mCameraPTZLocationView != null) { //Whether the binocular linkage is enabled
            mCameraPTZLocationView.setEnable(enableBinocularCameraLinkage);
        }
        if (enableBinocularCameraLinkage && mCameraPTZLocationView != null) {
            mCameraPTZLocationView.show();
        }
    }

    private void updateBinocularCameraTipsView(boolean showBinocularCameraTips) {
        // Does nothing until the first addLocatorView has created the label.
        if (mShowBinocularCameraTipsTV != null) {
            mShowBinocularCameraTipsTV.setVisibility(showBinocularCameraTips ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Hide the hint view
     */
    private void hideBinocularTipsView() {
        // Called through the locator's hidden listener, so hiding the locator also hides the tips.
        if (mShowBinocularCameraTipsTV != null) {
            mShowBinocularCameraTipsTV.setVisibility(View.GONE);
        }

    }


    /**
     * Adds the locator view over a single monitor, sized from the monitor.
     */
    private void addLocatorView(Monitor remainMonitor) {
        // The single monitor's measured size, clamped by the list overload, sets the locator size.
        ArrayList<Monitor> list = new ArrayList<>();
        list.add(remainMonitor);

        addLocatorView(list);
    }

    private void addLocatorView(Monitor remainMonitor, int width, int height) {
        ArrayList<Monitor> list = new ArrayList<>();
        list.add(remainMonitor);

        addLocatorView(list, width, height);
    }

    /**
     * An empty or null list adds no locator.
     */
    private void addLocatorView(List<Monitor> monitors) {
        if(monitors==null||monitors.size()==0){
            return;
        }
        int width = 0;
        int height = 0;
        // Width is the sum of all measured widths and height is the first monitor's height. A zero
        // or too-wide width becomes cameraViewWidth, and a zero or taller-than-16:9 height becomes
        // width*9/16. Example: two 540x303 monitors give 1080x303, and an unmeasured 0x0 monitor
        // gives 1080x607.
        for (int i = 0; i < monitors.size(); i++) {
            if (i == 0) {
                height = monitors.get(i).getHeight();
            }
            width += monitors.get(i).getWidth();
        }
        if (width == 0 || width > cameraViewWidth) {
            width = cameraViewWidth;
        }
        if (height == 0 || height > width * 9 / 16) {
            height = width * 9 / 16;
        }
        addLocatorView(monitors, width, height);

    }

    /**
     * Adds the locator view aligned to the first monitor, together with the binocular tips view.
     *
     * @param monitors the monitors covered by the locator
     * @param width    locator width
     * @param height   locator height
     */
    private void addLocatorView(List<Monitor> monitors, int width, int height) {


        // On the first call the locator field is null, and indexOfChild returns -1, so nothing is
        // removed.
        int index = mContentView.indexOfChild(mCameraPTZLocationView);
        if (index != -1) {
            mContentView.removeViewAt(index);
        }
        mCameraPTZLocationView = new CameraPTZLocationView(mContext);
        mContentView.addView(mCameraPTZLocationView);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);

        // Anchored to the top-left of the first monitor by ID, which works because every layout
        // gives the monitors IDs from generateViewId.
        layoutParams.addRule(RelativeLayout.ALIGN_TOP, monitors.get(0).getId());
        layoutParams.addRule(RelativeLayout.ALIGN_LEFT, monitors.get(0).getId());

        mCameraPTZLocationView.setLayoutParams(layoutParams);
        mCameraPTZLocationView.setChildViews(monitors);
        mCameraPTZLocationView.setEnable(mEnableBinocularCameraLinkage);

        // The locator starts hidden. It is shown only if the screen has never been landscape,
        // linkage is enabled, and no locator or expand change has happened yet.
        mCameraPTZLocationView.setVisibility(View.GONE);//Invisible at first
        if (mHasScreenLandscaped) {
            mCameraPTZLocationView.setVisibility(View.GONE);
        } else if (mEnableBinocularCameraLinkage && !isExpanding) {
            mCameraPTZLocationView.show();
        }


        // A click on any covered monitor resets its scale and shows the locator.
        for (Monitor monitor : monitors) {
            monitor.setOnMonitorClickListener(monitor1 -> showLocatorWithScale(monitor));
        }
        mCameraPTZLocationView.setDragLocationCallback(mOnDragLocationCallback);
        // When the locator reports it is hidden, the tips label is hidden too.
        mCameraPTZLocationView.setHidenListener(monitorState -> hideBinocularTipsView());

        int margin = DensityUtil.dip2px(10);
        int titleMargin = DensityUtil.dip2px(25);


        // The label is reused while it is still a child; after a relayout empties the container, a
        // new label is created here.
        if (mContentView.indexOfChild(mShowBinocularCameraTipsTV) == -1) {
            mShowBinocularCameraTipsTV = new TextView(mContext);
            mContentView.addView(mShowBinocularCameraTipsTV);
        }
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // -1 is RelativeLayout.TRUE, so the label is centered horizontally, 25dp below the top.
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        lp.topMargin = titleMargin;

        mShowBinocularCameraTipsTV.setLayoutParams(lp);
        mShowBinocularCameraTipsTV.setPadding(margin, margin, margin, margin);
        mShowBinocularCameraTipsTV.setText(R.string.dual_lens_cooperate_tips);
        mShowBinocularCameraTipsTV.setBackgroundResource(R.drawable.binocular_camera_tip_bg);
        mShowBinocularCameraTipsTV.setTextColor(0xFFFFFFFF);
        mShowBinocularCameraTipsTV.setVisibility(View.GONE);//Invisible at first
        if (mHasScreenLandscaped) {
            mShowBinocularCameraTipsTV.setVisibility(View.GONE);
        } else if (mShowBinocularCameraTips) {
            mShowBinocularCameraTipsTV.setVisibility(View.VISIBLE);
        }

        // After the first locator is added, later locators no longer show themselves
        // automatically.
        isExpanding = true;

    }


    /**
     * Resets the monitor scale and shows the locator view.
     */
    private void showLocatorWithScale(final Monitor monitor) {
        // Scale factor 1 is applied before showing the locator. This is only reached through
        // listeners registered after a locator exists.
        int ratio = 1;//default scale
        monitor.setScaleFactor(ratio);
        mCameraPTZLocationView.show();
    }

    /**
     * Static entry points that let other classes reach the private locator, tips and click methods
     * of a given instance.
     */
    public static void showLocatorForMonitor(ThingMultiCameraView view, Monitor monitor) {
        view.showLocatorWithScale(monitor);
    }

    public static void hideBinocularTips(ThingMultiCameraView cameraView) {
        cameraView.hideBinocularTipsView();
    }

    public static void notifyVideoViewClick(ThingMultiCameraView cameraView) {
        cameraView.fireVideoViewClick();
    }

    /**
     * Orders by state ascending. Example: states 1 and 2 give -1, so the state-1 full-screen entry
     * sorts first.
     */
    public static int compareSequence(MonitorViewState state1, MonitorViewState state2) {
        final int state = state1.state - state2.state;
        return state;
    }

    /**
     * Only stores the info; it takes effect at the next createVideoView or portrait relayout.
     */
    public void setThingVideoSplitInfo(ThingVideoSplitInfo thingVideoSplitInfo) {
        this.mThingVideoSplitInfo = thingVideoSplitInfo;
    }

    /**
     * Only stores the width; no relayout happens until the next portrait or binocular layout.
     */
    public void setCameraViewWidth(int cameraViewWidth) {
        this.cameraViewWidth = cameraViewWidth;
    }

    @Override
    public void setScalable(boolean scalable) {

        // Forwards the flag to every monitor; before createVideoView this does nothing.
        if (mMonitorList != null) {
            for (MonitorViewState viewState : mMonitorList) {
                viewState.monitorProxy.setScalable(scalable);
            }
        }
    }

    @Override
    public void supportRenderDirection(OnRenderDirectionCallback callback) {
       // Applies only with a callback, after monitors exist, and for providers 2 and 3, passing
       // each proxy to the single-proxy overload.
       if (mMonitorList != null&&callback!=null) {
           if (2 == mProvider || 3 == mProvider) {
               for (MonitorViewState viewState : mMonitorList) {
                   supportRenderDirection(viewState.monitorProxy,callback);
               }
           }
       }
    }
}
