/*
 * Adapts a permanent map edit action into a view click listener, so each click invokes the stored
 * action with no arguments. The variant number is kept alongside the action, but every value of it
 * leads to the same single invoke call, so the variant does not change what a click does.
 */
package com.zensavo.dralalor.activities;

import android.view.View;

import com.zensavo.dralalor.map.permanent.activity.PermanentMapEditionLambda;

/**
 * Click listener that runs the given permanent map action.
 */
public final class PermanentActionClickListener implements View.OnClickListener {
    public final int variant;
    public final PermanentMapEditionLambda action;

    public PermanentActionClickListener(PermanentMapEditionLambda permanentMapEditionLambda, int variant) {
        this.variant = variant;
        this.action = permanentMapEditionLambda;
    }

    @Override
    public final void onClick(View view) {
        PermanentMapEditionLambda permanentMapEditionLambda = this.action;
        switch (variant) {
            case 0: {
                permanentMapEditionLambda.invoke();
                return;
            }
            default: {
                permanentMapEditionLambda.invoke();
                return;
            }
        }
    }
}
