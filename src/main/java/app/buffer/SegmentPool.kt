/*
 * Keeps small stacks of reusable segments, one stack per bucket, with the bucket picked from the
 * calling thread's id. take pops from that bucket and recycle pushes onto it. Both first swap in
 * EMPTY to claim the bucket. A thread that finds EMPTY does not wait: take allocates a new segment
 * and recycle drops the segment.
 */
package app.buffer

import java.util.concurrent.atomic.AtomicReference

internal object SegmentPool {
  // Placeholder that marks a bucket as being used by another thread.
  val EMPTY = Segment(ByteArray(0), 0, 0, false)
  /**
   * This is a power of two, so masking the thread id with bucketCount - 1 picks a bucket; 4 CPUs
   * give 7, rounded down to 4.
   */
  val bucketCount = Integer.highestOneBit(
      Runtime.getRuntime().availableProcessors() * 2 - 1)
  val hashBuckets: Array<AtomicReference<Segment?>> = Array(bucketCount) { AtomicReference() }
  internal fun take(): Segment {
    val hashBucket = hashBuckets[(Thread.currentThread().id and (bucketCount - 1L)).toInt()]
    val first = hashBucket.getAndSet(EMPTY)
    if (first === EMPTY) {
      return Segment()
    } else if (first == null) {
      hashBucket.set(null)
      return Segment()
    } else {
      hashBucket.set(first.next)
      first.next = null
      first.limit = 0
      return first
    }
  }
  internal fun recycle(segment: Segment) {
    require(segment.next == null && segment.prev == null)
    if (segment.shared) return
    val hashBucket =
        hashBuckets[(Thread.currentThread().id and (bucketCount - 1L)).toInt()]
    val first = hashBucket.getAndSet(EMPTY)
    if (first === EMPTY) return
    // The head's limit holds the bucket's byte total, and each pushed segment adds 8192, so at
    // most 8 segments fit.
    val firstLimit = first?.limit ?: 0
    // The bucket already holds 64 KiB of segments.
    if (firstLimit >= 65536) {
      hashBucket.set(first)
      return
    }
    segment.next = first
    segment.pos = 0
    segment.limit = firstLimit + 8192
    hashBucket.set(segment)
  }
}
