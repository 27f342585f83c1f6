/*
 * Runnable that selects a polygon map: run first writes the map into the shared MutableState, then
 * asks the container to show it through showMap$default. $variant only changes the boolean and the
 * mask passed to that call.
 */
package com.zensavo.dralalor.home.homecurrentmap.composable;

import androidx.compose.runtime.MutableState;

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap;
import com.zensavo.dralalor.map.polygon.widget.PolygonMapViewContainer;

public final class PolygonMapSelectAction implements Runnable {
    // selects how the map is shown
    public final int $variant;
    public final PolygonGlobalMap $map;
    public final PolygonMapViewContainer $container;
    public final MutableState $selectedMap$delegate;

    public PolygonMapSelectAction(PolygonGlobalMap polygonGlobalMap, PolygonMapViewContainer polygonMapViewContainer, MutableState mutableState, int variant) {
        this.$variant = variant;
        this.$map = polygonGlobalMap;
        this.$container = polygonMapViewContainer;
        this.$selectedMap$delegate = mutableState;
    }

    @Override
    public final void run() {
        // In Kotlin's $default bridges each mask bit marks an argument to replace with its
        // default. Variant 0 passes true with mask 4. Other variants pass mask 6, whose extra bit
        // covers the boolean, so their false is replaced by the parameter's default.
        switch (this.$variant) {
            default: {
                this.$selectedMap$delegate.setValue((Object)this.$map);
                PolygonMapViewContainer.showMap$default(this.$container, this.$map, false, 6);
                return;
            }
            case 0: 
        }
        this.$selectedMap$delegate.setValue((Object)this.$map);
        PolygonMapViewContainer.showMap$default(this.$container, this.$map, true, 4);
    }
}
