package app.pool

import androidx.core.util.Pools.SimplePool

/**
 * Object pool whose [release] and [acquire] are guarded by a lock.
 */
open class SynchronizedPool<T : Any>(maxPoolSize: Int) : SimplePool<T>(maxPoolSize) {
    private val lock = Any()

    /**
     * Each call holds the lock only for the delegated pool operation.
     */
    override fun release(instance: T): Boolean {
        synchronized(lock) { return super.release(instance) }
    }

    override fun acquire(): T? {
        synchronized(lock) {
            return super.acquire()
        }
    }
}
