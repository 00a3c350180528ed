// Stand-in for Okio's internal SegmentedByteString.segment(pos), for app.bytes.SegmentedByteString:
// the index of the segment that holds byte [pos]. Okio 3.6.0 keeps it internal.
package bytesupport

import app.bytes.SegmentedByteString

fun segmentIndex(bytes: SegmentedByteString, pos: Int): Int {
  // The first directory entries are the segments' cumulative end offsets.
  val i = bytes.directory.binarySearch(pos + 1, 0, bytes.segments.size)
  return if (i >= 0) i else i.inv()
}
