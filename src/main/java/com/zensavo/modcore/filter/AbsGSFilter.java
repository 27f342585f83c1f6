/*
 * Serializable generic filter base that declares only nested enums: OPERATOR with OR and AND, and
 * CLAUSE listing equality, LIKE and ordering comparisons.
 */
package com.zensavo.modcore.filter;

import java.io.Serializable;

public class AbsGSFilter<T extends AbsGSFilter> implements Serializable { //NOSONAR

    public enum OPERATOR {
        OR,
        AND
    }

    public enum CLAUSE {
        EQUALS, // =
        NOT_EQUALS, // !=
        LIKE,
        GREATER_THAN, // >
        LESS_THAN, // <
        GREATER_THAN_OR_EQUALS, // >=
        LESS_THAN_OR_EQUALS, // <=
    }
}
