// Stand-in for io.realm.DynamicRealmObject (Realm Java 10.19): a stored object read and written by
// field name, as a migration does.
package io.realm;

import java.lang.reflect.Field;

public class DynamicRealmObject extends RealmObject {
    final Object target;

    DynamicRealmObject(Object target) {
        this.target = target;
    }

    private Field field(String fieldName) {
        Field f = RealmStore.fields(target.getClass()).get(fieldName);
        if (f == null) {
            throw new IllegalArgumentException("Illegal Argument: '" + RealmStore.className(target.getClass()) + "' has no property: '" + fieldName + "'");
        }
        return f;
    }

    private Object value(String fieldName) {
        return RealmStore.get(target, field(fieldName));
    }

    public String getString(String fieldName) {
        return (String) value(fieldName);
    }

    public boolean getBoolean(String fieldName) {
        return (Boolean) value(fieldName);
    }

    public float getFloat(String fieldName) {
        return ((Number) value(fieldName)).floatValue();
    }

    public DynamicRealmObject getObject(String fieldName) {
        Object v = value(fieldName);
        return v == null ? null : new DynamicRealmObject(v);
    }

    @SuppressWarnings("unchecked")
    public <E> RealmList<E> getList(String fieldName, Class<E> primitiveType) {
        return (RealmList<E>) value(fieldName);
    }

    public RealmList<DynamicRealmObject> getList(String fieldName) {
        RealmList<DynamicRealmObject> list = new RealmList<>();
        RealmList<?> v = (RealmList<?>) value(fieldName);
        if (v != null) {
            for (Object o : v) {
                list.add(new DynamicRealmObject(o));
            }
        }
        return list;
    }

    public void set(String fieldName, Object value) {
        RealmStore.set(target, field(fieldName), value instanceof DynamicRealmObject ? ((DynamicRealmObject) value).target : value);
    }

    public <E> void setList(String fieldName, RealmList<E> list) {
        RealmList<Object> values = new RealmList<>();
        for (Object o : list) {
            values.add(o instanceof DynamicRealmObject ? ((DynamicRealmObject) o).target : o);
        }
        RealmStore.set(target, field(fieldName), values);
    }

    public void setNull(String fieldName) {
        RealmStore.set(target, field(fieldName), null);
    }
}
