/*
 * Recycles objects through an underlying pool of type f_2: FactoryPool.b takes an object from that
 * pool and falls back to the Factory when the pool yields null, while FactoryPool.a runs the
 * Resetter and then offers the object back. Objects that implement Poolable have their isReleased
 * flag set to false on the way out and to true on the way back.
 */
package pool;

import V0.d_2;
import V0.f_2;

import android.util.Log;

public final class FactoryPools {
    /**
     * Every pool built by createPool shares this resetter, so those pools do no cleanup when an
     * object is returned.
     */
    public static final NoOpResetter noOpResetter = new NoOpResetter();

    public interface Poolable {
        StateTracker.PoolState getState();
    }

    public static final class NoOpResetter implements Resetter<Object> {
        @Override
        public final void reset(Object obj) {
        }
    }

    public interface Factory<T> {
        T create();
    }

    public interface Resetter<T> {
        void reset(T t);
    }

    public static final class FactoryPool<T> implements d_2<T> {
        public final d_2<T> pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public FactoryPool(f_2 pool, Factory factory, Resetter resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public final boolean a(T t) {
            if (t instanceof Poolable) {
                ((Poolable) t).getState().isReleased = true;
            }
            this.resetter.reset(t);
            return this.pool.a(t);
        }

        @Override
        public final T b() {
            T t = (T) this.pool.b();
            if (t == null) {
                t = (T) this.factory.create();
                // Level 2 is Log.VERBOSE, so this message appears only when verbose logging is
                // enabled for the FactoryPools tag.
                if (Log.isLoggable("FactoryPools", 2)) {
                    Log.v("FactoryPools", "Created new " + t.getClass());
                }
            }
            if (t instanceof Poolable) {
                ((Poolable) t).getState().isReleased = false;
            }
            return (T) t;
        }
    }


    public static <T> FactoryPool<T> createPool(int size, Factory<T> factory) {
        return new FactoryPool(new f_2(size), factory, noOpResetter);
    }

}
