/*
 * Lets a sealed type be rebuilt from its string code by reflecting over its object subclasses.
 */
package com.obrinor.eride.domain.croe

/**
 * kotlin 密封类及接口的扩展
 */
interface Sealed {

    companion object {

        /**
         * Scans the direct sealed subclasses in declaration order. A subclass that is not an
         * object has no instance and never matches, so the first object whose code equals the
         * given code wins; if none matches, the result is null.
         */
        inline fun <reified T> parseOrNull(code: String): T? where T : Sealed {
            val item = T::class.sealedSubclasses.firstOrNull {
                //获取object
                it.objectInstance?.code == code
            }
            return item?.objectInstance as? T
        }

        /**
         * Same lookup as parseOrNull, but returns the given default when no object subclass
         * matches.
         */
        inline fun <reified T> parse(code: String, default: T): T where T : Sealed {
            val item = T::class.sealedSubclasses.firstOrNull {
                //获取object
                it.objectInstance?.code == code
            }
            return (item?.objectInstance as? T) ?: default
        }

    }

    val code: String
}
