package pool.factory;

import android.util.Log;

import androidx.core.util.Pools;
import androidx.core.util.Pools.Pool;

/**
 * Utilities for creating pools of objects.
 */
public final class FactoryPools {

    /**
     * Implemented by objects whose pooled state is tracked while they move in and out of a pool.
     */
    public interface Poolable {
        /**
         * Returns the state that records whether this object is currently held by a pool.
         */
        PoolState getState();
    }

    /**
     * An interface for creating objects to put into a pool.
     *
     * @param <T> The type of object that will be created.
     */
    public interface Factory<T> {

        /** Return a new instance of an object to be added to the pool. */
        T build();
    }

    /** Used to clean internal state of an object before it is placed into the pool. */
    public interface Resetter<T> {
        /**
         * Reset any internal state of the objects, such as internal lists, to ensure the instance
         * is safe for re-use.
         *
         * @param object The object to reset.
         */
        void reset(T object);
    }

    /**
     * Shared resetter that leaves released objects untouched. It never reads its argument, which
     * is what lets create cast it to any Resetter<T>.
     */
    public static final Resetter<Object> NO_OP_RESETTER =
            new Resetter<Object>() {
                @Override
                public void reset(Object object) {
                    // Do nothing.
                }
            };

    private static final String F_TAG = "FactoryPools";

    /**
     * Returns a pool of the given size whose released objects are not reset.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Poolable> Pool<T> create(int size, Factory<T> factory) {
        // The unchecked cast is sound because the no-op resetter ignores the object's type.
        return new SimplePool<>(new Pools.SimplePool<T>(size), factory, (Resetter<T>) (Resetter<?>) NO_OP_RESETTER);
    }

    /**
     * Pool that falls back to the factory whenever the delegate has nothing to hand out, and
     * resets each instance before offering it back to the delegate.
     */
    public static final class SimplePool<T> implements Pool<T> {
        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public final Pool<T> delegate;

        public SimplePool(Pool<T> delegate, Factory<T> factory, Resetter<T> resetter) {
            this.delegate = delegate;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = delegate.acquire();
            // An empty delegate yields null. The factory fills the gap, so acquire returns null
            // only if the factory does.
            if (result == null) {
                result = factory.build();
                if (Log.isLoggable(F_TAG, Log.VERBOSE)) {
                    Log.v(F_TAG, "Created new " + result.getClass());
                }
            }
            // Poolable objects must return a PoolState.Tracking from getState, or this cast throws
            // ClassCastException.
            if (result instanceof Poolable) {
                ((PoolState.Tracking) ((Poolable) result).getState()).pooled = false;
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            // The pooled flag is set before the delegate decides whether to keep the instance, so
            // it stays true even when release returns false.
            if (instance instanceof FactoryPools.Poolable) {
                ((PoolState.Tracking) ((Poolable) instance).getState()).pooled = true;
            }
            // Reset runs even if the delegate then rejects the instance.
            resetter.reset(instance);
            return delegate.release(instance);
        }
    }

}
