package com.zensavo.modcore.filter;

import java.io.Serializable;

/**
 * Class representant un filtre générique ne nécessitant pas de clause ou une clé, uniquement une opérateur.
 */
public class GSFilterOperatorItem extends GSBaseFilterItem implements Serializable {

    /**
     * Operators that need neither a key nor a clause; groups must be balanced with BEGIN_GROUP and
     * END_GROUP.
     */
    public enum SPECIAL_OPERATOR {
        OR, // logique booléenne OR
        NOT, // logique booléenne NOT
        BEGIN_GROUP, // paranthèse ouvrante
        END_GROUP, // paranthèse fermante
    }
}
