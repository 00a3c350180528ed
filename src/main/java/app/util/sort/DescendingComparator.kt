/*
 * Reverse natural-order comparator made by swapping the arguments; reversed() returns
 * AscendingComparator.
 */
package app.util.sort

object DescendingComparator: Comparator<Comparable<Any>> {
    override fun compare(o1: Comparable<Any>, o2: Comparable<Any>): Int {
        return o2.compareTo(o1)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return AscendingComparator
    }

}
