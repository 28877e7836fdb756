/*
 * Provides shared two-argument function objects that differ only by kind; each ignores its second
 * argument.
 */
package app.fn

import androidx.activity.d_2
import kotlin.jvm.internal.Lambda
import u6.p_2

class ArgumentFunction(arity: Int, val kind: Int) : Lambda<Any?>(arity), p_2 {

    companion object {
        @JvmField
        val returnFirst = ArgumentFunction(2, 0)

        @JvmField
        val nullCheck = ArgumentFunction(2, 1)

        @JvmField
        val returnState = ArgumentFunction(2, 2)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Kind 1 yields null after calling d_2.a() on a non-null first argument; kinds 0, 2 and
        // any other return the first argument.
        return when (kind) {
            0 -> p1
            1 -> {
                // Only a null first argument is accepted
                if (p1 != null) {
                    d_2.a()
                }
                null
            }
            else -> p1
        }
    }
}
