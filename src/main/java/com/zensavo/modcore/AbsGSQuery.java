/*
 * Abstract generic base over Realm model types that declares only two nested enums, OPERATOR and
 * FIELD_TYPE.
 */
package com.zensavo.modcore;

import io.realm.RealmModel;

public abstract class AbsGSQuery<T extends RealmModel, Q extends AbsGSQuery> {

    public enum OPERATOR {
        OR,
        AND
    }

    public enum FIELD_TYPE {
        SINGLE_OBJECT,
        LIST_OBJECTS,
        LIST_REALM_OBJECTS
    }

}
