/*
 * Uses reflection to list abstract methods declared by a class's directly implemented interfaces
 * that the class leaves abstract or has no public version of. Superinterfaces and interfaces of
 * superclasses are not examined, and default or static interface methods are skipped as
 * non-abstract.
 */
package com.calverex.sdk.matterlib;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class UnimplementedMethodFinder {
    public static List<String> listAbstractMethods(Class<?> cls) {
        Class[] interfaces = cls.getInterfaces();
        ArrayList arrayList = new ArrayList();
        for (Class iface : interfaces) {
            for (Method method : iface.getDeclaredMethods()) {
                int modifiers = method.getModifiers();
                if (Modifier.isAbstract(modifiers) && !Modifier.isPrivate(modifiers)) {
                    try {
                        // getMethod sees only public methods, so a missing public match throws
                        // NoSuchMethodException and that method is listed too.
                        if (Modifier.isAbstract(cls.getMethod(method.getName(), method.getParameterTypes()).getModifiers())) {
                            arrayList.add(method.toString());
                        }
                    } catch (NoSuchMethodException e) {
                        arrayList.add(method.toString());
                    }
                }
            }
        }
        return arrayList;
    }
}
