/*
 * Base for stored records. It stamps a creation time in seconds and derives a weight from the type
 * table. The Type enum pairs each kind with a label and a default weight, and subclasses may
 * override the weight with size-based values.
 */
package com.norvavo.android.model;

public abstract class BaseModel {
    public long createdTime;
    public long sentTime;

    public BaseModel() {
        // Truncated to whole seconds, the same way Message stamps timestamp. sentTime stays 0
        // until assigned.
        this.createdTime = (long) (System.currentTimeMillis()/1000D);
    }

    /**
     * The default is the fixed weight from the type table, for example 50 for BUG and 0 for CRASH.
     */
    public long getWeight2() {
        return getType().getWeight();
    }

    abstract public Type getType();

    public enum Type {
        BUG("PROBLEM", 50),
        CONDITION("CONDITION", 1),
        CRASH("CRASH", 0),
        FEEDBACK("FEEDBACK", 50),
        ATTACHMENT("ATTACHMENT", 0),
        LOG("DEBUG", 1),
        SESSION("SESSION", 0),
        PACKET("PACKET", 0);

        String label;
        long weight;

        Type(String label, long weight) {
            this.label = label;
            this.weight = weight;
        }

        /**
         * Matches enum constant names case-insensitively, not labels. A null or unmatched name
         * falls back to BUG, so "log" gives LOG but "DEBUG" gives BUG.
         */
        public static Type fromString(String name) {
            if (name != null) {
                for (Type t : Type.values()) {
                    if (name.equalsIgnoreCase(t.name())) {
                        return t;
                    }
                }
            }
            return BUG;
        }

        public String getLabel() {
            return label;
        }

        public long getWeight() {
            return weight;
        }
    }
}
