/*
 * Closed range of Ints whose iteration is delegated to a step-1 progression; all empty ranges
 * compare equal and share the hash -1.
 */
package unnamed

public class IntRange(start: Int, endInclusive: Int) : Iterable<Int> by IntProgression.fromClosedRange(start, endInclusive, +1), ClosedRange<Int> {
    val first: Int = start

    val last: Int = endInclusive

    override val start: Int get() = first

    override val endInclusive: Int get() = last

    override fun isEmpty(): Boolean = first > last

    /**
     * Example: IntRange(5, 2) equals EMPTY (1..0) because both are empty, even though their bounds
     * differ.
     */
    override fun equals(other: Any?): Boolean =
        other is IntRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)

    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * first + last)

    override fun toString(): String = "$first..$last"

    companion object {
        /** An empty range of values of type Int. */
        val EMPTY: IntRange = IntRange(1, 0)
    }
}
