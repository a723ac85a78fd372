package app.pool;

import android.util.Log;

import androidx.core.util.Pools;

/**
 * Builds object pools that fall back to a factory when empty and flag Poolable instances as
 * recycled or in use.
 */
public final class FactoryPools {
    public static final Resetter<Object> EMPTY_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object object) {
            // Do nothing.
        }
    };

    @SuppressWarnings("unchecked")
    public static <T extends Poolable> Pools.Pool<T> createPool(int size, Factory<T> factory) {
        // SynchronizedPool allows acquire and release from several threads; size caps how many
        // idle instances are kept.
        Pools.Pool<T> pool = new Pools.SynchronizedPool<>(size);
        // The cast is unchecked, but the shared resetter never touches its argument, so one
        // instance serves every T.
        Resetter<T> resetter = (Resetter<T>) (Resetter<?>) EMPTY_RESETTER;
        return new FactoryPool<>(pool, factory, resetter);
    }

    /**
     * Holds instances implementing {@link Poolable} and creates new
     * ones if required.
     */
    public static final class FactoryPool<T> implements Pools.Pool<T> {
        public final Pools.Pool<T> pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public FactoryPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = pool.acquire();
            // An empty pool creates a new instance instead of returning null.
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // Throws ClassCastException if a Poolable returns any verifier other than
            // DefaultStateVerifier.
            if (result instanceof Poolable) {
                ((StateVerifier.DefaultStateVerifier) ((Poolable) result).getVerifier()).recycled = false;
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((StateVerifier.DefaultStateVerifier) ((Poolable) instance).getVerifier()).recycled = true;
            }
            // Reset runs after the recycled flag is set and before the instance can be acquired
            // again.
            resetter.reset(instance);
            return pool.release(instance);
        }
    }

    public interface Poolable {
        StateVerifier getVerifier();
    }

    /**
     * Resets an instance before it is put back into the pool.
     *
     * @param <T> The type of {@link Object} that needs resetting.
     */
    public interface Resetter<T> {
        void reset(T resettable);
    }

    /**
     * Creates new instances when the pool is empty.
     *
     * @param <T> The type of object to create.
     */
    public interface Factory<T> {
        T create();
    }
}
