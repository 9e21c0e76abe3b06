package np

/**
 * Stand-in for the runtime class of an outside obfuscation tool, which can't be had here. It maps
 * each number in the code onto this project's own resource table with a key this project chose;
 * the resources sit at the ids that gives, pinned in src/main/res/values/public.xml.
 */
object NPFog {
    @JvmStatic
    fun d(id: Int): Int = id xor 0x28851e00
}
