package proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.shim.TaggedAdapter;

/**
 * Forwards each proxy call to the same-named method on the target, resolved through the target's
 * class loader, so the proxy's interface may come from a different loader.
 */
public final class ReflectionInvocationHandler implements InvocationHandler {
    public final Object target;

    public ReflectionInvocationHandler(TaggedAdapter worker) {
        this.target = worker;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        final Object t = target;
        // Class loader of the target object
        final ClassLoader appLoader = t.getClass().getClassLoader();

        try {
            String className = method.getDeclaringClass().getName();

            // Load the declaring class through the target's class loader
            Class<?> appInterface = Class.forName(className, true, appLoader);

            Class<?>[] paramTypes = method.getParameterTypes();

            // Look up the same method on the class from the target's loader
            Method appMethod = appInterface.getDeclaredMethod(method.getName(), paramTypes);

            return appMethod.invoke(t, args);
        } catch (InvocationTargetException e) {
            // Rethrow the target's own exception so callers never see the reflection wrapper.
            throw e.getTargetException();
        } catch (ReflectiveOperationException e) {
            // Lookup and access failures surface as unchecked exceptions.
            throw new RuntimeException("Reflection failed for method " + method, e);
        }
    }
}
