package vip.pgkk.cn.common

/**
 * Base for a companion object that makes one instance of T from an argument, once, and hands the
 * same instance out after that, also to other threads.
 */
open class SingletonHolder<out T, in A>(private val creator: (A) -> T) {
    @Volatile
    private var instance: T? = null

    /**
     * The lock is only taken while instance is null; later calls ignore arg.
     */
    fun getInstance(arg: A): T = instance ?: synchronized(this) {
        instance ?: creator(arg).also { instance = it }
    }
}
