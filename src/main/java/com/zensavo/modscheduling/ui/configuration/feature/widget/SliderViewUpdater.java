/*
 * Callback that updates a SliderView from an observed value, with the kind code picking the
 * reaction. Kind 0 takes a Boolean and updates the enabled state. Any other kind takes a
 * SchedulingFeatureSetting, stores it as the selection, moves the thumb to match and invalidates
 * the view.
 */
package com.zensavo.modscheduling.ui.configuration.feature.widget;

import com.zensavo.modcore.iot.scheduling.model.SchedulingFeatureSetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SliderViewUpdater implements Function1 {
    public final int kind;

    public final SliderView view;

    public SliderViewUpdater(SliderView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                SliderView.Companion.updateEnabled(this.view, (Boolean) value);
                return Unit.INSTANCE;
            default:
                SchedulingFeatureSetting scheduleFeatureSetting = (SchedulingFeatureSetting) value;
                SliderView sliderView = this.view;
                sliderView.setSelectedSetting(scheduleFeatureSetting);
                // The thumb is repositioned from the new setting before invalidate, so the redraw
                // shows the updated position.
                sliderView.updateThumbPosition();
                sliderView.invalidate();

                return Unit.INSTANCE;
        }
    }
}
