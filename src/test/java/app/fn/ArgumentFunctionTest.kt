/*
 * Pins three ArgumentFunction members: returnFirst and returnState both give the first argument,
 * and nullCheck passes a null first argument through but throws NullPointerException for a null
 * second one.
 */
package app.fn

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ArgumentFunctionTest {
    @Test
    fun threeKinds() {
        assertEquals("a", ArgumentFunction.returnFirst.invoke("a", "b"))
        assertEquals("a", ArgumentFunction.returnState.invoke("a", "b"))
        assertNull(ArgumentFunction.nullCheck.invoke(null, "b"))
        assertEquals(NullPointerException::class.java, runCatching { ArgumentFunction.nullCheck.invoke("a", null) }.exceptionOrNull()?.javaClass)
    }
}
