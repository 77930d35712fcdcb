/*
 * Wraps an object of a class known only by name, so code can build it or adopt an existing
 * instance and call its public methods through Java reflection with no compile-time dependency.
 * Each constructor resolves the class with Class.forName and fixes targetClass and targetInstance,
 * which the instance methods use for lookup and as receiver. The static helpers do the same for
 * static methods. Lookup and call failures go to unnamed.CastErrorReporter.report; constructors
 * then throw, while method calls return null.
 */
package co.ab180.airbridge.core.thirdparty.common.reflection;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ReflectionObject {
    private Class targetClass;
    private Object targetInstance;

    /**
     * getConstructor needs the exact public parameter types. After a failure is reported, throw
     * null raises a NullPointerException, so no half-built wrapper reaches the caller.
     */
    public ReflectionObject(String className, Class<?>[] parameterTypes, Object[] parameters) {
        try {
            targetClass = Class.forName(className);
            Constructor c = targetClass.getConstructor(parameterTypes);
            targetInstance = c.newInstance(parameters);
        } catch (ClassNotFoundException |  NoSuchMethodException | IllegalAccessException |  InvocationTargetException | InstantiationException e) {
            unnamed.CastErrorReporter.report(e);
            throw null;
        }
    }
    public ReflectionObject(String className) {
        try {
            targetClass = Class.forName(className);
            targetInstance = targetClass.newInstance();
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
            unnamed.CastErrorReporter.report(e);
            throw null;
        }
    }
    /**
     * Adopts an instance created elsewhere. The check also rejects null, since isInstance(null) is
     * false.
     */
    public ReflectionObject(String className, Object instance) {
        try {
            targetClass = Class.forName(className);

            if (!targetClass.isInstance(instance)) {
                // This is thrown outside the catch below, so it reaches the caller unreported. It
                // has no throws clause, so it must be unchecked.
                throw new ReflectionException("Instance type is not same as class name that you provided");
            }
            targetInstance = instance;
        } catch (ClassNotFoundException e) {
            unnamed.CastErrorReporter.report(e);
            throw null;
        }
    }

    /**
     * The method is static, so invoke gets a null receiver. Null comes back both after a reported
     * failure and when the method returns null or is void, and callers cannot tell these apart.
     */
    public static Object callStatic(String className, String methodName) {
        try {
            Class clazz = Class.forName(className);
            Method method = clazz.getMethod(methodName);
            return method.invoke(null);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            unnamed.CastErrorReporter.report(e);
        }
        return null;
    }

    public Class getTargetClass() {
        return targetClass;
    }

    public Object getTargetInstance() {
        return targetInstance;
    }

    public Object invokeMethod(String methodName) {
        try {
            Method method = targetClass.getMethod(methodName);
            return method.invoke(targetInstance);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            unnamed.CastErrorReporter.report(e);
        }
        return null;
    }

    /**
     * params must match the declared types exactly, for example Context.class and not a subclass;
     * otherwise lookup fails and null is returned.
     */
    public static Object callStaticWithArgs(String className, String methodName, Class[] params, Object[] args) {
        try {
            Class clazz = Class.forName(className);
            Method method = clazz.getMethod(methodName, params);
            return method.invoke(null, args);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            unnamed.CastErrorReporter.report(e);
        }
        return null;
    }

    public Object invokeMethodWithArgs(String methodName, Class<?>[] params, Object[] args) {
        try {
            Method method = targetClass.getMethod(methodName, params);
            return method.invoke(targetInstance, args);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            unnamed.CastErrorReporter.report(e);
        }
        return null;
    }
}
