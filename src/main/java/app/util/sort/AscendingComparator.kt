/*
 * Natural-order comparator whose reversed() returns the DescendingComparator singleton.
 */
package app.util.sort

object AscendingComparator: Comparator<Comparable<Any>> {
    override fun compare(o1: Comparable<Any>, o2: Comparable<Any>): Int {
        return o1.compareTo(o2)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return DescendingComparator
    }

}
