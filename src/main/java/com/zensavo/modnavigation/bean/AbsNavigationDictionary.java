package com.zensavo.modnavigation.bean;

import java.util.List;

/**
 * Base for dictionaries that expose their entries as a raw, untyped list.
 */
public abstract class AbsNavigationDictionary {

    /**
     * Returns the items of this dictionary
     *
     * @return the items of this dictionary
     */
    public abstract List<NavigationPath> getItems();
}
