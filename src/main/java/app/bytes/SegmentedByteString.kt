/*
 * Presents a list of byte-array slices as one immutable ByteString without joining them, using
 * directory to map a logical offset to a segment and to a position inside that segment. The first
 * segments.size entries of directory hold each segment's cumulative end offset, and the next
 * segments.size entries hold where that segment's bytes start in its array. copyTo, getByte and
 * both rangeEquals find their first segment through SegmentLookup.segment and then walk forward
 * one slice at a time, while hashing, joining and hashCode go through eachSegment. The text and
 * encoding methods first flatten everything into a plain ByteString.
 */
package app.bytes

import java.security.MessageDigest
import byteutil.SegmentLookup

/** A ByteString that's composed of segments of other byte arrays.  */
internal class SegmentedByteString(
    @Transient internal val segments: Array<ByteArray>,
    @Transient @get:JvmName("directory") internal val directory: IntArray,
) : ByteString(ByteString.EMPTY.data) {


    /**
     * The last cumulative offset is the total length: for segments A (3 bytes used, starting at
     * position 2) and B (4 bytes, starting at position 0), directory is [3, 7, 2, 0] and the size
     * is 7.
     */
    override fun getSize(): Int = directory[segments.size - 1]

    override fun copyTo(buffer: Buffer, offset: Int, byteCount: Int) {
        var offset_ = offset
        val segmentIndex: Int = SegmentLookup.segment(this, offset_)
        val offsetLimit = offset_ + byteCount
        var segmentIndex_ = segmentIndex
        while (offset_ < offsetLimit) {
            // segmentOffset is the logical offset where this segment begins, segmentSize is its
            // byte count and segmentPos is where its bytes start in the backing array.
            val segmentOffset = if ((segmentIndex_ == 0)) 0 else directory[segmentIndex_ - 1]
            val segmentSize = directory[segmentIndex_] - segmentOffset
            val segmentPos = directory[segments.size + segmentIndex_]

            // Copy one segment among all of the [segments].
            val sliceSize = Math.min(offsetLimit, segmentOffset + segmentSize) - offset_
            // With directory [3, 7, 2, 0], offset 1 and byteCount 4, the first slice is 2 bytes of
            // A from position 3 and the second is 2 bytes of B from position 0.
            val posInSegment = segmentPos + (offset_ - segmentOffset)
            // Each slice becomes its own Segment over posInSegment until posInSegment + sliceSize
            // of the current segment's array.
            val segment = Segment(
                segments[segmentIndex_],
                posInSegment,
                posInSegment + sliceSize,
                true,
                false
            )

            // The buffer keeps its segments in a ring: an empty buffer takes this segment as a
            // one-element ring, otherwise it is handed to push on head.prev, the tail of the ring.
            val head = buffer.head
            if (head == null) {
                segment.prev = segment
                segment.next = segment
                buffer.head = segment
            } else {
                head.prev!!.push(segment)
            }

            offset_ += sliceSize
            ++segmentIndex_
        }
        // The buffer's size grows by byteCount once, after all the slices are linked.
        buffer.size += byteCount.toLong()
    }


    /**
     * base64, hex, toAsciiLowercase and toString each build a flattened copy of every byte first,
     * so each call costs a full copy.
     */
    override fun base64(): String = toByteString().base64()

    override fun hex(): String = toByteString().hex()

    override fun hashWith(algorithm: String): ByteString {
        val digest = MessageDigest.getInstance(algorithm)
        // The digest is fed one slice at a time, so hashing never needs a joined copy of the
        // bytes.
        eachSegment { data, offset, byteCount ->
            digest.update(data, offset, byteCount)
        }
        return ByteString(digest.digest())
    }


    override fun toAsciiLowercase(): ByteString = toByteString().toAsciiLowercase()



    override fun getByte(pos: Int): Byte {
        // The bounds are checked against the total size with a count of 1 before any segment
        // lookup.
        checkOffsetAndCount((directory[segments.size - 1]).toLong(), pos.toLong(), 1)
        val segment = SegmentLookup.segment(this, pos)
        val segmentOffset = if ((segment == 0)) 0 else directory[segment - 1]
        val segmentPos = directory[segments.size + segment]

        // Example with directory [3, 7, 2, 0]: pos 5 falls in segment 1, which starts at logical
        // offset 3 and array position 0, so the byte read is B[2].
        return segments[segment][pos - segmentOffset + segmentPos]
    }

    /** Returns a copy as a non-segmented byte string.  */
    private fun toByteString(): ByteString = ByteString(joinSegments())


    override fun hashCode(): Int {
        var cached = cachedHashCode
        if (cached == 0) {
            // Lazily computed; 0 means not yet known.
            cached = 1
            // Starting from 1 and multiplying by 31 before adding each signed byte is the same
            // arithmetic as java.util.Arrays.hashCode for a byte array, carried across the slices
            // in order.
            eachSegment { data, offset, byteCount ->
                for (i in offset until offset + byteCount) {
                    cached = cached * 31 + data[i]
                }
            }
            cachedHashCode = cached
        }
        return cached
    }

    override fun equals(other: Any?): Boolean = when {
        other === this -> true
        // The sizes must match before the bytes are compared; any ByteString, segmented or not,
        // can equal this one.
        other is ByteString -> other.size == size && rangeEquals(0, other, 0, size)
        else -> false
    }

    override fun rangeEquals(
        offset: Int,
        other: ByteString,
        otherOffset: Int,
        byteCount: Int
    ): Boolean {
        var offset_ =offset
        var otherOffset_ = otherOffset
        // Only this string's bounds are checked here, and an out-of-range offset returns false
        // instead of throwing; the bounds on other are left to its array overload of rangeEquals.
        if (offset_ < 0 || offset_ > size - byteCount) return false

        val offsetLimit = offset_ + byteCount
        var segmentIndex: Int = SegmentLookup.segment(this, offset_)
        while (offset_ < offsetLimit) {
            val segmentOffset = if ((segmentIndex == 0)) 0 else directory[segmentIndex - 1]
            val segmentSize = directory[segmentIndex] - segmentOffset
            val segmentPos = directory[segments.size + segmentIndex]

            // Compare one segment worth of bytes at a time.
            val sliceSize = Math.min(offsetLimit, segmentOffset + segmentSize) - offset_
            // Each slice of this string is compared with the matching run of other, and
            // otherOffset_ advances by the same sliceSize so both sides stay aligned.
            if (!other.rangeEquals(
                    otherOffset_,
                    segments[segmentIndex],
                    segmentPos + (offset_ - segmentOffset),
                    sliceSize
                )
            ) {
                return false
            }

            otherOffset_ += sliceSize
            offset_ += sliceSize
            segmentIndex++
        }

        return true
    }

    override fun rangeEquals(
        offset: Int,
        other: ByteArray,
        otherOffset: Int,
        byteCount: Int
    ): Boolean {
        var offset_=offset
        var otherOffset_ = otherOffset
        // Unlike the ByteString overload, this one checks both ranges, and any out-of-range
        // request returns false.
        if (offset_ < 0 || offset_ > size - byteCount ||
            otherOffset_ < 0 || otherOffset_ > other.size - byteCount
        ) {
            return false
        }

        val offsetLimit = offset_ + byteCount
        var segmentIndex: Int = SegmentLookup.segment(this, offset_)
        while (offset_ < offsetLimit) {
            val segmentOffset = if ((segmentIndex == 0)) 0 else directory[segmentIndex - 1]
            val segmentSize = directory[segmentIndex] - segmentOffset
            val segmentPos = directory[segments.size + segmentIndex]

            // Compare one segment worth of bytes at a time.
            val sliceSize = Math.min(offsetLimit, segmentOffset + segmentSize) - offset_
            if (!arrayRangeEquals(
                    segments[segmentIndex],
                    segmentPos + (offset_ - segmentOffset),
                    other,
                    otherOffset_,
                    sliceSize
                )
            ) {
                return false
            }

            otherOffset_ += sliceSize
            offset_ += sliceSize
            segmentIndex++
        }

        return true
    }

    override fun toString() = toByteString().toString()

    override fun toByteArray(): ByteArray = joinSegments()


    /**
     * Copies each slice in segment order into a new array of exactly size bytes; with directory
     * [3, 7, 2, 0] it copies A[2..4] and then B[0..3].
     */
    fun joinSegments(): ByteArray {
        val result = ByteArray(size)

        var resultOffset = 0
        eachSegment { data, offset, byteCount ->
            data.copyInto(result, resultOffset, offset, offset + byteCount)
            resultOffset += byteCount
        }

        return result
    }

    /**
     * Calls action once per segment with its array, its start position and its byte count, where
     * the count is this segment's cumulative end minus the previous one's; for [3, 7, 2, 0] the
     * calls are (A, 2, 3) and then (B, 0, 4).
     */
    private inline fun eachSegment(action: (ByteArray, Int, Int) -> Unit) {
        val segmentCount = segments.size
        var s = 0
        var pos = 0
        while (s < segmentCount) {
            val segmentOffset = directory[segmentCount + s]
            val nextSegmentOffset = directory[s]
            action(segments[s], segmentOffset, nextSegmentOffset - pos)
            pos = nextSegmentOffset
            s++
        }
    }
}
