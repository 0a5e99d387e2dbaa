/*
 * Checks the equality, hashing, listing and text form of the standard IntRange, and the stepping
 * rules of CharRangeIterator, forwards, backwards and empty.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test

class RangesTest {
    @Test
    fun intRangeEqualityHashingAndValues() {
        assertEquals(IntRange(2, 5), IntRange(2, 5))
        // The hash is 31 × first + last = 31 × 2 + 5 = 67. Every empty range hashes to -1 and
        // equals every other empty range, such as 1..0.
        assertEquals(67, IntRange(2, 5).hashCode())
        assertNotEquals(IntRange(2, 5), IntRange(2, 6))
        assertEquals(IntRange(1, 0), IntRange(5, 2))
        assertEquals(-1, IntRange(5, 2).hashCode())
        assertEquals(listOf(2, 3, 4, 5), IntRange(2, 5).toList())
        assertEquals(emptyList<Int>(), IntRange.EMPTY.toList())
        assertEquals("2..5", IntRange(2, 5).toString())
    }

    @Test
    fun charProgressionEndsWhenTheStepPassesTheLastValue() {
        assertEquals(listOf('a', 'c', 'e'), CharRangeIterator('a', 'e', 2).asSequence().toList())
        // From 'a' by 2, the value after 'c' would be 'e', which is past 'd', so iteration stops;
        // from 'f' by -3, the value after 'c' falls below 'a'.
        assertEquals(listOf('a', 'c'), CharRangeIterator('a', 'd', 2).asSequence().toList())
        assertEquals(listOf('f', 'c'), CharRangeIterator('f', 'a', -3).asSequence().toList())
        val empty = CharRangeIterator('e', 'a', 1)
        // 'e' down to 'a' with step 1 yields nothing, and nextChar must then throw
        // NoSuchElementException.
        assertFalse(empty.hasNext())
        try {
            empty.nextChar()
            throw AssertionError("an empty progression has no value")
        } catch (expected: NoSuchElementException) {
        }
    }
}
