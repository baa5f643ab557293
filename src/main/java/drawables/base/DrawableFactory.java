/*
 * Maps integer ids to DrawableDelegate classes in a SparseArray that is filled once at class load.
 * createDrawable looks up the class for an id, scans its declared constructors for one whose only
 * parameter is Context, and invokes it reflectively with the given context. An id with no entry
 * gives a null class, so the lookup fails with NullPointerException.
 */
package drawables.base;

import android.content.Context;
import android.util.SparseArray;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import drawables.PlaceholderDrawable;

public final class DrawableFactory {
    public static final SparseArray<Class<? extends DrawableDelegate>> drawableClasses = new SparseArray<>();

    static {
        // Id 1 is the only registered entry; any other id returns null from get.
        drawableClasses.put(1, PlaceholderDrawable.class);
    }

    /**
     * Creates the delegate registered under the id through its constructor taking a Context.
     */
    public static DrawableDelegate createDrawable(final Context context, final int drawableId) throws IllegalAccessException, InstantiationException, InvocationTargetException {
        final Class<? extends DrawableDelegate> clazz = drawableClasses.get(drawableId);
        @SuppressWarnings("unchecked") final Constructor<? extends DrawableDelegate>[] constructors = (Constructor<? extends DrawableDelegate>[]) clazz.getDeclaredConstructors();
        for (final Constructor<? extends DrawableDelegate> contextConstructor : constructors) {
            final Class<?>[] parameterTypes = contextConstructor.getParameterTypes();
            // Matches only a parameter of exactly Context, since equals compares classes; a
            // constructor taking Activity is skipped.
            if (parameterTypes != null && parameterTypes.length == 1 && parameterTypes[0].equals(Context.class)) {
                // Lets private or package-private constructors be called reflectively.
                contextConstructor.setAccessible(true);
                // An exception thrown inside the constructor surfaces wrapped in
                // InvocationTargetException.
                return contextConstructor.newInstance(context);
            }
        }
        // Reached when no declared constructor matches, including a class with only a no-argument
        // constructor.
        throw new InstantiationException();
    }

}
