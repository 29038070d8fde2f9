/*
 * Splits an iterator's elements into windows for a sequence builder, either overlapping or chunked
 * with gaps, depending on how step compares with the window size. When the step is smaller than
 * the window, elements fill a ring buffer. Each time it holds a full window, a copy is yielded and
 * step elements are dropped from its front. Otherwise elements fill a plain list, and the step's
 * surplus over the window is skipped. Trailing windows shorter than the window size are yielded
 * too.
 */
package unnamed

import java.util.Arrays

/** Yields windows of [windowSize] elements from [source], starting a new window every [step] elements. */
internal class SlidingWindowCollector(
    private val windowSize: Byte,
    private val step: Byte,
    private val source: Iterator<Any?>
) : suspend (SequenceScope<List<Any?>>) -> Unit {
    override suspend fun invoke(collector: SequenceScope<List<Any?>>) {
        val size = this.windowSize.toInt()
        val stepValue = this.step.toInt()
        val iterator = this.source
        val bufferSize = if (size <= 1024) size else 1024

        // A negative diff means windows overlap: size 3 step 1 over 1..5 yields [1,2,3], [2,3,4],
        // [3,4,5], [4,5], [5].
        val diff = stepValue - size
        if (diff < 0) {
            // Overlapping windows are kept in a growing ring buffer.
            var ringBuffer = RingBuffer(0, arrayOfNulls<Any?>(bufferSize))
            while (iterator.hasNext()) {
                val element = iterator.next()
                val capacity = ringBuffer.capacity
                if (ringBuffer.size == capacity) {
                    throw IllegalStateException("ring buffer is full")
                }
                // Writes just after the last held element, wrapping around the array.
                ringBuffer.buffer[(ringBuffer.startIndex + ringBuffer.size) % capacity] = element
                ringBuffer.size = ringBuffer.size + 1
                if (ringBuffer.size == capacity) {
                    if (ringBuffer.size < size) {
                        val newCapacity = capacity + (capacity shr 1) + 1
                        val finalCapacity = if (newCapacity > size) size else newCapacity
                        val elements = if (ringBuffer.startIndex == 0) {
                            Arrays.copyOf(ringBuffer.buffer, finalCapacity)
                        } else {
                            ringBuffer.toArray(arrayOfNulls<Any?>(finalCapacity))
                        }
                        ringBuffer = RingBuffer(ringBuffer.size, elements)
                        continue
                    }
                    // A copy is yielded because removeFirst changes the buffer right afterwards.
                    collector.yield(ArrayList(ringBuffer))
                    ringBuffer.removeFirst(stepValue)
                }
            }
            // Once input ends, each remaining shorter window that starts within the held elements
            // is still yielded.
            while (ringBuffer.size > stepValue) {
                val topList = ArrayList(ringBuffer)
                collector.yield(topList)
                ringBuffer.removeFirst(stepValue)
            }
            if (!ringBuffer.isEmpty()) {
                collector.yield(ringBuffer)
            }
        } else {
            // Gapped windows: size 2 step 3 over 1..7 yields [1,2], [4,5], [7].
            var list = ArrayList<Any?>(bufferSize)
            var remaining = 0
            while (iterator.hasNext()) {
                val element = iterator.next()
                if (remaining > 0) {
                    remaining--
                    continue
                }
                list.add(element)
                if (list.size == size) {
                    collector.yield(list)
                    // A new list is started because the yielded one now belongs to the consumer.
                    list = ArrayList(size)
                    // Skips the step minus size elements that lie between two windows.
                    remaining = diff
                }
            }
            if (!list.isEmpty()) {
                collector.yield(list)
            }
        }
    }
}
