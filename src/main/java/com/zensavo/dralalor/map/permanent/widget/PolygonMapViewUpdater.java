/*
 * Recomposition lambda for PolygonMapViewWrapper. It captures every argument of one call, and when
 * Compose invokes it with a Composer, it calls the wrapper again with the same map, modifier,
 * flags, suggestions and content. Its result is always Unit.
 */
package com.zensavo.dralalor.map.permanent.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap;
import com.zensavo.dralalor.map.polygon.model.MopElementsInChipsVisibility;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PolygonMapViewUpdater implements Function2<Object, Object, Object> {
    public final Function2 content;
    public final PolygonGlobalMap globalMap;
    public final boolean hasSuggestions;
    public final boolean isInteractive;
    public final boolean isLoading;
    public final Modifier modifier;
    public final MopElementsInChipsVisibility mopChipsVisibility;
    /**
     * Compose's changed bitmask from the original call; defaultFlags records which parameters used
     * their defaults.
     */
    public final int changed;
    public final int defaultFlags;
    public final List suggestions;

    public PolygonMapViewUpdater(PolygonGlobalMap globalMap, Modifier modifier, boolean isInteractive, boolean isLoading, MopElementsInChipsVisibility mopChipsVisibility, boolean hasSuggestions, List suggestions, Function2 content, int changed, int defaultFlags) {
        this.globalMap = globalMap;
        this.modifier = modifier;
        this.isInteractive = isInteractive;
        this.isLoading = isLoading;
        this.mopChipsVisibility = mopChipsVisibility;
        this.hasSuggestions = hasSuggestions;
        this.suggestions = suggestions;
        this.content = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // ORing in 1 before updateChangedFlags sets the force bit, so the restarted composition
        // runs the body again instead of skipping it. The second argument passed in is ignored.
        PolygonMapViewWrapperKt.PolygonMapViewWrapper(this.globalMap, this.modifier, this.isInteractive, this.isLoading, this.mopChipsVisibility, this.hasSuggestions, this.suggestions, this.content, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
