package app.pool

/**
 * Object pool: [release] hands an instance back to the pool, [acquire] takes one out.
 */
interface ObjectPool<T> {
    /**
     * Returns whether the instance was taken back into the pool.
     */
    fun release(instance: T): Boolean
    fun acquire(): T
}
