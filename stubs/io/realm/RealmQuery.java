// Stand-in for io.realm.RealmQuery (Realm Java 10.19), with the conditions the app writes. It
// filters the objects of the in-memory store by reading their fields by name ("a.b" follows links
// and lists, matching when any linked value does); AND binds tighter than OR, as in Realm.
package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;

public class RealmQuery<E> {
    private interface Condition {
        boolean test(Object object);
    }

    private interface Source {
        List<Object> objects();
    }

    /** OR of AND-chains; empty chains (as before a leading or()) are left out. */
    private static final class Group implements Condition {
        final List<List<Condition>> chains = new ArrayList<>();
        final boolean negated;

        Group(boolean negated) {
            this.negated = negated;
            chains.add(new ArrayList<Condition>());
        }

        @Override
        public boolean test(Object object) {
            boolean anyChain = false;
            boolean result = false;
            for (List<Condition> chain : chains) {
                if (chain.isEmpty()) {
                    continue;
                }
                anyChain = true;
                boolean all = true;
                for (Condition c : chain) {
                    if (!c.test(object)) {
                        all = false;
                        break;
                    }
                }
                if (all) {
                    result = true;
                    break;
                }
            }
            return negated != (result || !anyChain);
        }
    }

    final BaseRealm realm;
    private final Class<?> clazz;
    private final Source source;
    private final Deque<Group> groups = new ArrayDeque<>();
    private final List<String> sortFields = new ArrayList<>();
    private final List<Sort> sortOrders = new ArrayList<>();

    private RealmQuery(BaseRealm realm, Class<?> clazz, Source source) {
        this.realm = realm;
        this.clazz = clazz;
        this.source = source;
        groups.push(new Group(false));
    }

    static <E extends RealmModel> RealmQuery<E> createQuery(final Realm realm, final Class<E> clazz) {
        return new RealmQuery<>(realm, clazz, new Source() {
            @Override
            public List<Object> objects() {
                return realm.store.all(clazz);
            }
        });
    }

    static RealmQuery<DynamicRealmObject> createDynamicQuery(final DynamicRealm realm, final String className) {
        return new RealmQuery<>(realm, null, new Source() {
            @Override
            public List<Object> objects() {
                List<Object> objects = new ArrayList<>();
                Class<?> c = realm.store.classNamed(className);
                if (c != null) {
                    for (Object o : realm.store.all(c)) {
                        objects.add(new DynamicRealmObject(o));
                    }
                }
                return objects;
            }
        });
    }

    static <E> RealmQuery<E> createQuery(final Collection<E> collection) {
        return new RealmQuery<>(null, null, new Source() {
            @Override
            public List<Object> objects() {
                return new ArrayList<Object>(collection);
            }
        });
    }

    private RealmQuery<E> add(String fieldName, Condition condition) {
        checkField(fieldName);
        groups.peek().chains.get(groups.peek().chains.size() - 1).add(condition);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return anyValue(fieldName, value, casing);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return anyValue(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return anyValue(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, Float value) {
        return anyValue(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return anyValue(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return in(fieldName, values, Case.SENSITIVE);
    }

    public RealmQuery<E> in(String fieldName, String[] values, Case casing) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        beginGroup();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                or();
            }
            equalTo(fieldName, values[i], casing);
        }
        return endGroup();
    }

    private RealmQuery<E> anyValue(final String fieldName, final Object value, final Case casing) {
        return add(fieldName, new Condition() {
            @Override
            public boolean test(Object object) {
                for (Object v : values(object, fieldName, true)) {
                    if (matches(v, value, casing)) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        return compared(fieldName, value, true);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return compared(fieldName, value, false);
    }

    /** Objects whose number field is at least the value (atLeast) or below it. */
    private RealmQuery<E> compared(final String fieldName, final long value, final boolean atLeast) {
        return add(fieldName, new Condition() {
            @Override
            public boolean test(Object object) {
                for (Object v : values(object, fieldName, true)) {
                    if (v instanceof Number && (((Number) v).longValue() >= value) == atLeast) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /** A list field with no element (or a link path that reaches none). */
    public RealmQuery<E> isEmpty(final String fieldName) {
        return add(fieldName, new Condition() {
            @Override
            public boolean test(Object object) {
                for (Object v : values(object, fieldName, false)) {
                    if (v instanceof Collection ? !((Collection<?>) v).isEmpty() : v instanceof String ? !((String) v).isEmpty() : v != null) {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    public RealmQuery<E> beginGroup() {
        groups.push(new Group(false));
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("Subgroups must be closed before the query is complete.");
        }
        Group group = groups.pop();
        groups.peek().chains.get(groups.peek().chains.size() - 1).add(group);
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().chains.add(new ArrayList<Condition>());
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmQuery<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sort(new String[]{fieldName1, fieldName2}, new Sort[]{sortOrder1, sortOrder2});
    }

    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        for (String f : fieldNames) {
            checkField(f);
        }
        sortFields.addAll(Arrays.asList(fieldNames));
        this.sortOrders.addAll(Arrays.asList(sortOrders));
        return this;
    }

    /** The objects that match, in sort order. */
    @SuppressWarnings("unchecked")
    List<E> run() {
        if (groups.size() > 1) {
            throw new UnsupportedOperationException("Subgroups must be closed before the query is complete.");
        }
        List<E> result = new ArrayList<>();
        for (Object o : source.objects()) {
            if (groups.peek().test(o)) {
                result.add((E) o);
            }
        }
        if (!sortFields.isEmpty()) {
            Collections.sort(result, new Comparator<E>() {
                @Override
                public int compare(E a, E b) {
                    for (int i = 0; i < sortFields.size(); i++) {
                        int c = compareValues(first(a, sortFields.get(i)), first(b, sortFields.get(i)));
                        if (c != 0) {
                            return sortOrders.get(i) == Sort.ASCENDING ? c : -c;
                        }
                    }
                    return 0;
                }
            });
        }
        return result;
    }

    public RealmResults<E> findAll() {
        checkRealm();
        return new RealmResults<>(this, run());
    }

    /** The results come at once; a change listener added to them is told of them as Realm does when they load. */
    public RealmResults<E> findAllAsync() {
        RealmResults<E> results = findAll();
        results.loadPending = true;
        return results;
    }

    public E findFirst() {
        checkRealm();
        List<E> result = run();
        return result.isEmpty() ? null : result.get(0);
    }

    public long count() {
        checkRealm();
        return run().size();
    }

    /** The largest value of a numeric field, or null when no object has one. */
    public Number max(String fieldName) {
        checkRealm();
        checkField(fieldName);
        Number max = null;
        for (E o : run()) {
            Object v = first(o, fieldName);
            if (v instanceof Number && (max == null || compareValues(v, max) > 0)) {
                max = (Number) v;
            }
        }
        if (max instanceof Integer || max instanceof Short || max instanceof Byte) {
            return max.longValue();
        }
        return max instanceof Float ? (Number) max.doubleValue() : max;
    }

    private void checkRealm() {
        if (realm != null) {
            realm.checkIfValid();
        }
    }

    private Object first(Object object, String fieldName) {
        List<Object> v = values(object, fieldName, false);
        return v.isEmpty() ? null : v.get(0);
    }

    /** Fails as Realm does on a field the class doesn't have, following the path through links and lists. */
    private void checkField(String fieldName) {
        if (clazz == null) {
            return;
        }
        Class<?> c = clazz;
        for (String name : fieldName.split("\\.")) {
            Field f = c == null ? null : RealmStore.fields(c).get(name);
            if (f == null) {
                throw new IllegalArgumentException(String.format("Illegal Argument: '%s' has no property: '%s'", c == null ? fieldName : RealmStore.className(c), name));
            }
            c = f.getType();
            if (Collection.class.isAssignableFrom(c)) {
                Type t = f.getGenericType();
                Type arg = t instanceof ParameterizedType ? ((ParameterizedType) t).getActualTypeArguments()[0] : null;
                c = arg instanceof Class ? (Class<?>) arg : null;
            }
        }
    }

    /** The values a field path reaches from an object; list values are opened at the end when flatten is set. */
    static List<Object> values(Object object, String fieldName, boolean flatten) {
        List<Object> current = new ArrayList<>();
        current.add(object);
        String[] names = fieldName.split("\\.");
        for (int i = 0; i < names.length; i++) {
            boolean last = i == names.length - 1;
            List<Object> next = new ArrayList<>();
            for (Object o : current) {
                if (o == null) {
                    if (last) {
                        next.add(null);
                    }
                    continue;
                }
                if (o instanceof DynamicRealmObject) {
                    o = ((DynamicRealmObject) o).target;
                }
                Field f = RealmStore.fields(o.getClass()).get(names[i]);
                if (f == null) {
                    throw new IllegalArgumentException(String.format("Illegal Argument: '%s' has no property: '%s'", RealmStore.className(o.getClass()), names[i]));
                }
                Object v = RealmStore.get(o, f);
                if (v instanceof Collection && (!last || flatten)) {
                    next.addAll((Collection<?>) v);
                } else {
                    next.add(v);
                }
            }
            current = next;
        }
        return current;
    }

    private static boolean matches(Object value, Object wanted, Case casing) {
        if (value == null || wanted == null) {
            return value == wanted;
        }
        if (value instanceof String && wanted instanceof String && casing == Case.INSENSITIVE) {
            return ((String) value).equalsIgnoreCase((String) wanted);
        }
        if (value instanceof Number && wanted instanceof Number) {
            return compareValues(value, wanted) == 0;
        }
        return value.equals(wanted);
    }

    /** Nulls first; numbers by value, whatever their boxed types. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            boolean integral = !(a instanceof Float || a instanceof Double || b instanceof Float || b instanceof Double);
            return integral ? Long.compare(((Number) a).longValue(), ((Number) b).longValue())
                    : Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable && a.getClass() == b.getClass()) {
            return ((Comparable) a).compareTo(b);
        }
        return String.valueOf(a).compareTo(String.valueOf(b));
    }
}
