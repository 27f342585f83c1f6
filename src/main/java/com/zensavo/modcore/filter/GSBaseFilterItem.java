package com.zensavo.modcore.filter;

import java.io.Serializable;

/**
 * Common type of the items of a filter: a clause on a field, or an operator between clauses.
 */
public abstract class GSBaseFilterItem implements Serializable {
}
