/*
 * Int-array helpers: a fixed-size List<Integer> view over a slice of an int array, conversion from
 * a list of Numbers back to int[], clamping, and a checked long-to-int cast. The view reads and
 * writes the backing array directly, so set changes it for every holder of that array, and
 * toIntArray copies a view's slice without boxing.
 */
package app.collect;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

import javax.annotation.CheckForNull;

import listeners.ItemSelectionListener;

public final class Ints extends ItemSelectionListener {
    /**
     * Views array[start, end); callers use offsets from start, and size is end minus start.
     */
    public static final class IntArrayAsList extends AbstractList implements RandomAccess, Serializable {
        public final int[] array;
        public final int end;
        public final int start;

        public IntArrayAsList(int[] array, int start, int end) {
            this.array = array;
            this.start = start;
            this.end = end;
        }

        @Override // java.util.AbstractList, java.util.List
        public final Object get(int index) {
            int end = this.end;
            int start = this.start;
            // Throws IndexOutOfBoundsException unless 0 <= index < size, before the array is read.
            Preconditions.checkElementIndex(index, end - start);
            return Integer.valueOf(this.array[start + index]);
        }

        @Override // java.util.Collection, java.util.AbstractList, java.util.List
        public final int hashCode() {
            // Matches List.hashCode for the same Integers; for [1, 2] it gives 1*31+1 = 32, then
            // 32*31+2 = 994.
            int hash = 1;
            for (int i = this.start; i < this.end; i++) {
                hash = (hash * 31) + this.array[i];
            }
            return hash;
        }

        @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
        public final boolean isEmpty() {
            // Returns false without checking the range; subList returns Collections.emptyList for
            // an empty range instead of building a view.
            return false;
        }

        @Override // java.util.AbstractList, java.util.List
        public final Object set(int index, Object obj) {
            Integer num = (Integer) obj;
            int end = this.end;
            int start = this.start;
            Preconditions.checkElementIndex(index, end - start);
            int[] values = this.array;
            int position = start + index;
            int previous = values[position];
            // A null element throws NullPointerException before the write, leaving the slice
            // unchanged.
            num.getClass();
            values[position] = num.intValue();
            return Integer.valueOf(previous);
        }

        @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
        public final int size() {
            return this.end - this.start;
        }

        @Override // java.util.AbstractList, java.util.List
        public final List<Integer> subList(int fromIndex, int toIndex) {
            int size = size();
            Preconditions.checkPositionIndexes(fromIndex, toIndex, size);
            // Indices are shifted by this view's start, so nested sub-views still address the
            // original array.
            return fromIndex == toIndex ? Collections.emptyList() : new IntArrayAsList(this.array, this.start + fromIndex, this.start + toIndex);
        }

        @Override // java.util.Collection, java.util.AbstractList, java.util.List
        public final boolean equals(@CheckForNull Object obj) {
            if (obj == this) {
                return true;
            }
            // Other lists fall back to AbstractList.equals, comparing element by element.
            if (!(obj instanceof IntArrayAsList)) {
                return super.equals(obj);
            }
            IntArrayAsList other = (IntArrayAsList) obj;
            int size = size();
            if (other.size() != size) {
                return false;
            }
            // Compares primitive values at matching offsets, so views over different arrays match
            // when contents match.
            for (int i = 0; i < size; i++) {
                if (this.array[this.start + i] != other.array[other.start + i]) {
                    return false;
                }
            }
            return true;
        }

        @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
        public final boolean contains(@CheckForNull Object obj) {
            // Non-Integer arguments, such as null or a Long, are never contained even if
            // numerically equal.
            return (obj instanceof Integer) && indexOf((Integer) obj) != -1;
        }

        @Override // java.util.AbstractList, java.util.List
        public final int indexOf(@CheckForNull Object obj) {
            if (obj instanceof Integer) {
                int intValue = ((Integer) obj).intValue();
                int start = this.start;
                // For array [7, 8, 9] with start 1 and end 3, indexOf(9) stops at i = 2 and
                // returns 2 - 1 = 1.
                int i = start;
                while (true) {
                    if (i >= this.end) {
                        i = -1;
                        break;
                    }
                    if (this.array[i] == intValue) {
                        break;
                    }
                    i++;
                }
                if (i >= 0) {
                    return i - start;
                }
            }
            return -1;
        }

        @Override // java.util.AbstractList, java.util.List
        public final int lastIndexOf(@CheckForNull Object obj) {
            if (obj instanceof Integer) {
                int intValue = ((Integer) obj).intValue();
                int start = this.start;
                for (int i = this.end - 1; i >= start; i--) {
                    if (this.array[i] == intValue) {
                        return i - start;
                    }
                }
            }
            return -1;
        }

        @Override // java.util.AbstractCollection
        public final String toString() {
            int end = this.end;
            int i = this.start;
            // Presizes the builder at five characters per element; it grows if needed.
            StringBuilder builder = new StringBuilder((end - i) * 5);
            builder.append('[');
            builder.append(this.array[i]);
            while (true) {
                i++;
                if (i >= this.end) {
                    builder.append(']');
                    return builder.toString();
                }
                builder.append(", ");
                builder.append(this.array[i]);
            }
        }
    }

    /**
     * Bounds value to [min, 1073741823], throwing IllegalArgumentException when min exceeds the
     * upper bound; clamp(5, 10) gives 10 and clamp(2000000000, 0) gives 1073741823.
     */
    public static int clamp(int value, int min) {
        boolean minInRange = false;
        if (min <= 1073741823) {
            minInRange = true;
        }
        if (minInRange) {
            return Math.min(Math.max(value, min), 1073741823);
        }
        throw new IllegalArgumentException(Strings.lenientFormat("min (%s) must be less than or equal to max (%s)", Integer.valueOf(min), 1073741823));
    }

    public static int[] toIntArray(List list) {
        // A view is copied straight from its backing slice.
        boolean isArrayList = list instanceof IntArrayAsList;
        if (isArrayList) {
            IntArrayAsList intArrayAsList = (IntArrayAsList) list;
            return Arrays.copyOfRange(intArrayAsList.array, intArrayAsList.start, intArrayAsList.end);
        }
        Object[] array = list.toArray();
        int length = array.length;
        int[] values = new int[length];
        for (int i = 0; i < length; i++) {
            Object obj = array[i];
            // A null element throws NullPointerException; any Number is narrowed by intValue, so a
            // Double 2.9 becomes 2.
            obj.getClass();
            values[i] = ((Number) obj).intValue();
        }
        return values;
    }

    public static int checkedCast(long value) {
        // Narrowing and comparing back detects overflow: 2147483648L narrows to -2147483648, which
        // differs, so it throws.
        int result = (int) value;
        if (result == value) {
            return result;
        }
        throw new IllegalArgumentException(Strings.lenientFormat("Out of range: %s", Long.valueOf(value)));
    }
}
