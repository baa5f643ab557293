package pool.factory;

/**
 * What a FactoryPools.Poolable reports about itself: Tracking records whether a pool holds it now.
 */
public abstract class PoolState {

    /** The state of a tracked object: pooled is true while a pool holds it. */
    public static final class Tracking extends PoolState {
        public volatile boolean pooled;
    }
}
