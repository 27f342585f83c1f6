/*
 * Stand-in for luizgrp's SectionedRecyclerViewAdapter library (JitPack only, not served): the layouts
 * a section is drawn with, as the contents list's sections set them.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

public final class SectionParameters {
    public final int itemResourceId;
    /** 0 when the section has no header row. */
    public final int headerResourceId;

    public SectionParameters(Builder builder) {
        this.itemResourceId = builder.itemResourceId;
        this.headerResourceId = builder.headerResourceId;
    }

    public static final class Builder {
        public final int itemResourceId;
        public int headerResourceId;

        public Builder(int itemResourceId) {
            this.itemResourceId = itemResourceId;
        }
    }
}
