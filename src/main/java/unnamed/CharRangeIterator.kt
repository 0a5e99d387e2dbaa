package unnamed

import java.util.NoSuchElementException

/**
 * An iterator over a progression of values of type `Char`.
 * @property step the number by which the value is incremented on each step.
 */
class CharRangeIterator(first: Char, last: Char, private val step: Int) : CharIterator() {
    private val finalElement = CharProgression.fromClosedRange(first, last, step).last.code
    /**
     * For 'a'..'e' with step 2 the values are a, c and e.
     */
    private var hasNext = if (step > 0) first <= last else first >= last
    /**
     * When the range is empty, next starts at finalElement, so the first nextChar call throws.
     */
    private var next = if (hasNext) first.code else finalElement

    override fun nextChar(): Char {
        val value = next
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value.toChar()
    }

    override fun hasNext(): Boolean = hasNext
}
