/*
 * Stores sink, buffer, position and limit as untyped slots, and the constructor's mode decides
 * what they hold. In mode 6 it is a buffered protocol-buffer writer: tags, varints, fixed-width
 * values and messages are staged in a byte array and pushed to an OutputStream by flushInternal
 * whenever the array fills. Companion functions predict how many bytes those writers emit. In mode
 * 5 it finds word boundaries inside a window [limit, position] of a CharSequence through a
 * BreakIterator. In mode 7 it pairs a String with a gap buffer, so repeated replaceRange calls
 * edit a small char array instead of rebuilding the string.
 */
package app.click

import android.content.res.TypedArray
import android.os.RemoteException
import android.util.Log
import android.util.SparseArray
import checks.Errors
import clearcut.ClearcutSession
import com.google.android.gms.internal.ads.n7_2
import com.google.android.gms.internal.ads.u71
import com.google.android.gms.internal.ads.vm0
import com.google.android.gms.internal.ads.z3_2
import com.google.android.gms.internal.pal.x4_2
import app.coroutine.GapBuffer
import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream
import protobuf.ByteSequence
import protobuf.SizedMessage
import snapshot.Snapshot
import snapshot.SnapshotResult
import snapshot.SnapshotSource
import unicode.CodePoints
import widget.AttributeSet2
import wordbreak.CharSequenceWindow
import java.io.OutputStream
import java.text.BreakIterator
import java.util.Locale

class StreamBuffer : SnapshotSource {
    /**
     * Fixed per instance; every method casts the slots to the types its matching constructor
     * stored, so calling a method meant for another mode fails with a cast exception.
     */
    val mode: Int
    var sink: Any? = null
    var buffer: Any? = null
    var position: Int = 0
    var limit: Int = 0

    override fun build(): Snapshot {
        // Casts sink to String and buffer to u71, so it only succeeds when those slots hold
        // exactly those types.
        return SnapshotResult(sink as String, limit, position, buffer as u71)
    }

    /**
     * Mode 0 starts buffer as an empty SparseArray and reads limit and position as resource ids
     * from two attribute indices, each 0 when the attribute is absent.
     */
    constructor(value: AccessibleView, attributes: AttributeSet2) {
        mode = 0
        buffer = SparseArray<Any?>()
        sink = value
        val array = attributes.wrapped as TypedArray
        limit = array.getResourceId(28, 0x0)
        position = array.getResourceId(53, 0x0)
    }

    constructor(value: Int) {
        mode = 1
        // Mode 1 allocates value empty slots; sink stays null and limit stays 0.
        buffer = arrayOfNulls<z3_2>(value)
        position = 0
    }

    constructor(value: Int, info: ArrayList<*>, value2: Int, value3: n7_2) {
        // Mode 2 keeps all four arguments as given.
        mode = 2
        limit = value
        buffer = info
        position = value2
        sink = value3
    }

    constructor(value: CharSequence, start: Int, locale: Locale) {
        // Mode 5 keeps the text in buffer and the word iterator in sink.
        mode = 5
        buffer = value
        if (value.length < 0) {
            Errors.illegalArgument("input start index is outside the CharSequence")
        }
        // start must lie in [0, length], including the end of the text.
        if (start < 0 || start > value.length) {
            Errors.illegalArgument("input end index is outside the CharSequence")
        }
        val wordInstance = BreakIterator.getWordInstance(locale)
        sink = wordInstance
        limit = 0.coerceAtLeast(-0x32)
        // Caps the window end at 50 chars past start, clipped to the text: length 200 with start
        // 10 gives 60, and length 30 gives 30.
        position = value.length.coerceAtMost(start + 0x32)
        wordInstance.setText(CharSequenceWindow(value, start))
    }

    constructor(value: Int, marker: Byte) {
        // The mode comes from value; only 8 sets fields, giving a u71(2) buffer and 8000 for both
        // counters, while other values leave the defaults.
        mode = value
        when (value) {
            8 -> {
                buffer = u71(2)
                limit = 8000
                position = 8000
            }
            else -> {}
        }
    }

    constructor(source: Any, byteArray: ByteArray, value: Int) {
        // The caller picks the mode; position and limit stay 0.
        mode = value
        sink = source
        buffer = byteArray
    }

    constructor(output: OutputStream, byteArray: ByteArray) {
        mode = 6
        sink = output
        buffer = byteArray
        position = 0
        // limit is the array size, so writeByte flushes after exactly byteArray.size buffered
        // bytes.
        limit = byteArray.size
    }

    companion object {

        @JvmStatic
        fun computeInt32Size(value: Int, value2: Int): Int { return tagSize(value) + computeVarint32Size(value2) }

        @JvmStatic
        fun computeUInt32Size(value: Int, value2: Int): Int { return tagSize(value) + computeVarint32Size(value2) }

        /**
         * Compute the number of bytes that would be needed to encode a varint.
         */
        @JvmStatic
        fun computeVarint32Size(value: Int): Int { return if (value >= 0) { varint32Size(value) } else { 10 } }

        /**
         * Compute the number of bytes that would be needed to encode an
         * embedded message field, including tag.
         */
        @JvmStatic
        fun computeMessageFieldSize(value: Int, message: SizedMessage): Int { return tagSize(value) + computeMessageBodySize(message) }

        /**
         * Compute the number of bytes that would be needed to encode an embedded
         * message, including its length prefix.
         */
        @JvmStatic
        fun computeMessageBodySize(message: SizedMessage): Int { val value = message.serializedSize(); return varint32Size(value) + value }

        /**
         * Compute the number of bytes that would be needed to encode a
         * varint. `value` is treated as unsigned, so it won't be sign-extended if negative.
         */
        @JvmStatic
        fun varint32Size(value: Int): Int {
            // Each test checks for bits above the low 7, 14, 21 or 28, since each varint byte
            // carries 7 bits. For example, 300 has bit 8 set, so it needs 2 bytes, and any
            // negative int needs 5.
            if ((value and 0x7F.inv()) == 0) { return 1 }
            if ((value and 0x3FFF.inv()) == 0) { return 2 }
            if ((value and 0x1FFFFF.inv()) == 0) { return 3 }
            return if ((value and 0xFFFFFFF.inv()) == 0) { 4 } else { 5 }
        }

        /**
         * Same 7-bits-per-byte count for longs; 0x80L fails the first test and needs 2 bytes.
         */
        @JvmStatic
        fun varint64Size(value: Long): Int {
            if ((value and 0x7FL.inv()) == 0L) { return 1 }
            if ((value and 0x3FFFL.inv()) == 0L) { return 2 }
            if ((value and 0x1FFFFFL.inv()) == 0L) { return 3 }
            if ((value and 0xFFFFFFFL.inv()) == 0L) { return 4 }
            if ((value and 0x7FFFFFFFFL.inv()) == 0L) { return 5 }
            if ((value and 0x3FFFFFFFFFFL.inv()) == 0L) { return 6 }
            if ((value and 0x1FFFFFFFFFFFFL.inv()) == 0L) { return 7 }
            if ((value and 0xFFFFFFFFFFFFFFL.inv()) == 0L) { return 8 }
            // Nine bytes hold 63 bits, so only the sign bit forces a tenth byte, as for -1L.
            return if ((value and Long.MIN_VALUE) == 0L) { 9 } else { 10 }
        }

        /**
         * Compute the number of bytes that would be needed to encode a tag.
         */
        @JvmStatic fun tagSize(fieldNumber: Int): Int { return varint32Size(fieldNumber shl 3) }

        /**
         * The array is the staging buffer for every write; its size sets how often flushInternal
         * runs.
         */
        @JvmStatic fun newInstance(output: OutputStream, minimumBufferSize: Int): StreamBuffer { return StreamBuffer(output, ByteArray(minimumBufferSize)) }

    }

    /**
     * Wire type 2 marks a length-delimited field, so field 1 gets tag byte 0x0A.
     */
    fun writeMessage(fieldNumber: Int, value: SizedMessage) { writeTag(fieldNumber, 2); writeMessageNoTag(value) }

    /**
     * The length prefix is written before writeTo runs and cannot be patched, so serializedSize
     * must equal the bytes writeTo then emits.
     */
    fun writeMessageNoTag(value: SizedMessage) { writeVarint32(value.serializedSize()); value.writeTo(this)
    }

    /**
     * Write a single byte.
     */
    fun writeByte(value: Int) {
        val value2 = value.toByte()
        // Flushes before storing when the buffer is full, so position never passes limit; without
        // an OutputStream sink this throws OutOfSpaceException.
        if (position == limit) { flushInternal() }
        val byteArray = buffer as ByteArray
        byteArray[position++] = value2
    }

    /**
     * Write a [ByteSequence].
     */
    fun writeByteString(value: ByteSequence) {
        val size = value.size()
        val byteArray = buffer as ByteArray
        val limit = limit
        val position = position
        val length = limit - position
        // Fast path: the whole sequence fits in the free space after position.
        if (length >= size) {
            value.copyTo(0, byteArray, position, size)
            this.position += size
            return
        }
        // Fills the rest of the buffer, marks it full and flushes it, so the buffer is empty
        // before the tail is handled.
        value.copyTo(0, byteArray, position, length)
        val remaining = size - length
        this.position = limit
        flushInternal()
        // limit here is the buffer size. A tail that fits is copied to the start of the emptied
        // buffer, and a larger one goes straight to the stream. Example: with limit 4096, position
        // 4000 and size 5000, 96 bytes are copied and 4904 are written directly.
        if (remaining <= limit) {
            value.copyTo(length, byteArray, 0, remaining)
            this.position = remaining
        } else {
            val output = sink as OutputStream
            // Range checks on the tail offset and length run before the direct stream write.
            if (length < 0) { throw IndexOutOfBoundsException("Source offset < 0: $length") }
            if (remaining < 0) { throw IndexOutOfBoundsException("Length < 0: $remaining") }
            val length2 = (length + remaining)
            if (length2 > value.size()) { throw IndexOutOfBoundsException("Source end offset exceeded: $length2") }
            if (remaining > 0) { value.writeTo(output, length, remaining) }
        }
    }

    /**
     * Write a `byte` array.
     */
    fun writeRawBytes(value: ByteArray) {
        val size = value.size
        val byteArray = buffer as ByteArray
        val limit = limit
        val position = position
        val length = limit - position
        // Example: with limit 10, position 8 and 5 bytes, 2 bytes are copied, all 10 are flushed,
        // and the last 3 land at index 0, leaving position at 3.
        if (length >= size) {
            System.arraycopy(value, 0, byteArray, position, size)
            this.position += size
            return
        }
        // Write extends past the end of the buffer. Fill the buffer with as
        // much as possible and flush it.
        System.arraycopy(value, 0, byteArray, position, length)
        val offset = size - length
        this.position = limit
        flushInternal()
        // offset is the count of bytes still unwritten. Counts larger than the buffer are passed
        // to OutputStream.write as its length, starting at source index length.
        if (offset <= limit) {
            System.arraycopy(value, length, byteArray, 0, offset)
            this.position = offset
        } else {
            (sink as OutputStream).write(value, length, offset)
        }
    }

    /**
     * Little-endian: 0x01020304 is written as 04 03 02 01.
     */
    fun writeFixed32(value: Int) { writeByte(value and 0xFF); writeByte((value shr 8) and 0xFF); writeByte((value shr 16) and 0xFF); writeByte((value shr 24) and 0xFF) }

    /**
     * Eight bytes, least significant first, as in writeFixed32.
     */
    fun writeFixed64(value: Long) { writeByte(((value shr 0) and 0xFF).toInt()); writeByte(((value shr 8) and 0xFF).toInt()); writeByte(((value shr 16) and 0xFF).toInt()); writeByte(((value shr 24) and 0xFF).toInt()); writeByte(((value shr 32) and 0xFF).toInt()); writeByte(((value shr 40) and 0xFF).toInt()); writeByte(((value shr 48) and 0xFF).toInt()); writeByte(((value shr 56) and 0xFF).toInt()) }

    /**
     * Emits 7 bits per byte, low bits first, with 0x80 on all but the last byte; 300 becomes 0xAC
     * 0x02. ushr shifts in zeros, so a negative int ends after five bytes.
     */
    fun writeVarint32(value: Int) { var value2 = value; while ((value2 and 0x7F.inv()) != 0) { writeByte((value2 and 0x7F) or 0x80); value2 = value2 ushr 7 }; writeByte(value2) }

    /**
     * Long form of writeVarint32; a negative value always takes ten bytes.
     */
    fun writeVarint64(value: Long) { var value2 = value; while ((value2 and 0x7FL.inv()) != 0L) { writeByte(((value2 and 0x7F).toInt()) or 0x80); value2 = value2 ushr 7 }; writeByte(value2.toInt()) }

    /**
     * Field 1 with wire type 2 gives (1 shl 3) or 2 = 10.
     */
    fun writeTag(fieldNumber: Int, wireType: Int) { writeVarint32((fieldNumber shl 3) or wireType) }

    /**
     * Holds this instance's lock for the whole hand-off. Mode 3 uses a vm0 sink and any other mode
     * uses a session sink; each first checks a boolean, then passes buffer, limit and position in
     * that order. A RemoteException is logged and swallowed.
     */
    fun flushToLog() {
        synchronized(this) {
            when (mode) {
                3 -> { try { val logger = sink as vm0; if (logger.b) { logger.a.zzj(buffer as ByteArray); logger.a.zzi(limit); logger.a.zzg(position); logger.a.a3(); logger.a.zzf() } } catch (re: RemoteException) { Log.d("GASS", "Clearcut log failed", re) } }
                else -> { try { val session = sink as ClearcutSession; if (session.enabled) { (session.client as x4_2).zzj(buffer as ByteArray); (session.client as x4_2).zzi(limit); (session.client as x4_2).zzg(position); (session.client as x4_2).zzh(); (session.client as x4_2).zzf() } } catch (re: RemoteException) { Log.d("GASS", "Clearcut log failed", re) } }
            }
        }
    }

    fun checkOffset(value: Int) {
        // Inclusive range [limit, position], the word window in mode 5; each boundary query checks
        // its index here first.
        if (!((limit <= value && value <= position))) {
            Errors.illegalArgument("Invalid offset: $value. Valid range is [$limit , $position]")
        }
    }

    fun flushPending() {
        // Does nothing when there is no stream, instead of throwing as flushInternal would.
        if (sink as OutputStream? == null) return
        flushInternal()
    }

    fun flushInternal() {
        // Writes bytes [0, position) and resets position afterwards, so a failing write leaves the
        // buffered bytes in place.
        val output = sink as OutputStream? ?: throw CodedOutputStream.OutOfSpaceException()
        output.write(buffer as ByteArray, 0x0, position)
        position = 0x0
    }

    /**
     * @return The total length of the sequence, taking into account any pending replacement.
     */
    val totalLength: Int get() {
        // Without a gap buffer, the string is the whole text.
        val gapBuffer = sink as GapBuffer? ?: return (buffer as String).length
        // Subtracts the replaced slice of the string and adds the gap buffer's content. Example: a
        // 1000-char string with limit 436 and position 574, plus capacity 255 and gap length 124,
        // gives 1000 - 138 + 131 = 993.
        return (buffer as String).length - (position - limit) + gapBuffer.capacity - gapBuffer.gapLength()
    }

    fun isWordCharBefore(position: Int): Boolean {
        val buffer = buffer as CharSequence
        val start = limit + 0x1
        // Requires position to lie in [limit + 1, position] so the preceding char is inside the
        // window.
        if ((position in start..this.position)) {
            val c = Character.codePointBefore(buffer, position)
            if (Character.isLetterOrDigit(c)) return true
            // Treat unpaired surrogates as word chars.
            if (Character.isSurrogate(buffer[position - 0x1])) return true
        }
        return false
    }

    /**
     * @return Whether the character before [position] is an ideographic code point.
     */
    fun isIdeographBefore(position: Int): Boolean {
        val start = limit + 0x1
        if ((position in start..this.position)) {
            val c = Character.codePointBefore(buffer as CharSequence, position)
            if (CodePoints.isIdeographic(c)) return true
        }
        return false
    }

    fun isWordBoundary(index: Int): Boolean {
        checkOffset(index)
        // Any boundary the iterator rejects is not a word boundary.
        if ((sink as BreakIterator).isBoundary(index)) {
            // A boundary with word chars at index - 1, index and index + 1 sits inside a run and
            // is discarded.
            if (isWordCharAt(index) && isWordCharAt(index - 0x1) && isWordCharAt(index + 0x1)) return false
            // Avoid treating the boundaries between kana as word boundaries.
            return !(index > 0x0 && (index < (buffer as CharSequence).length - 0x1) && (isKanaTransition(index) || isKanaTransition(index + 0x1)))
        }
        return false
    }

    /**
     * @return Whether there is a transition between kanas at [index].
     */
    fun isKanaTransition(index: Int): Boolean {
        // Reads index - 1 and index, so index must satisfy 1 <= index < length; callers guard
        // this.
        val buffer = buffer as CharSequence
        val prevBlock = Character.UnicodeBlock.of(buffer[index - 0x1])
        val currBlock = Character.UnicodeBlock.of(buffer[index])
        // Compares single UTF-16 units, so only a switch between hiragana and katakana in either
        // direction counts.
        return (prevBlock == Character.UnicodeBlock.HIRAGANA) && (currBlock == Character.UnicodeBlock.KATAKANA)
                || (currBlock == Character.UnicodeBlock.HIRAGANA) && (prevBlock == Character.UnicodeBlock.KATAKANA)
    }

    fun isWordCharAt(index: Int): Boolean {
        val buffer = buffer as CharSequence
        val end = limit
        // Half-open range [limit, position): the char must start inside the window.
        if ((index in end until position)) {
            val c = Character.codePointAt(buffer, index)
            if (Character.isLetterOrDigit(c)) return true
            // Treat unpaired surrogates as word chars.
            if (Character.isSurrogate(buffer[index])) return true
        }
        return false
    }

    /**
     * @return Whether the character at [index] is an ideographic code point.
     */
    fun isIdeographAt(index: Int): Boolean {
        val end = limit
        // Same half-open range as isWordCharAt.
        if ((index in end until position)) {
            val c = Character.codePointAt(buffer as CharSequence, index)
            if (CodePoints.isIdeographic(c)) return true
        }
        return false
    }

    fun followingBoundary(index: Int): Int {
        checkOffset(index)
        // following returns BreakIterator.DONE (-1) past the end; isWordCharAt(-2) is then false,
        // so -1 is returned.
        val nextIndex = (sink as BreakIterator).following(index)
        // Skip boundaries inside a run of word characters.
        if (!isWordCharAt(nextIndex - 0x1) || !isWordCharAt(nextIndex) || isKanaTransition(nextIndex)) return nextIndex
        // Recurses past boundaries between two word chars; a kana switch still stops it. Each step
        // re-runs checkOffset on the new index.
        return followingBoundary(nextIndex)
    }

    fun precedingBoundary(index: Int): Int {
        checkOffset(index)
        // preceding returns -1 at the start; isWordCharAt(-1) is false, so -1 is returned.
        val prevIndex = (sink as BreakIterator).preceding(index)
        // Skip boundaries inside a run of word characters.
        if (!isWordCharAt(prevIndex) || !isWordCharBefore(prevIndex) || isKanaTransition(prevIndex)) return prevIndex
        // Mirror of followingBoundary, moving left until a boundary is no longer inside a run of
        // word chars.
        return precedingBoundary(prevIndex)
    }

    override fun toString(): String {
        when (mode) {
            // Only mode 7 builds text; any other mode returns the default object string.
            7 -> {
                val gapBuffer = sink as GapBuffer?
                if (gapBuffer == null) return (buffer as String)
                // The result is the string before limit, the gap buffer's chars around its gap,
                // and the string from position onwards.
                val result = StringBuilder()
                result.append(buffer as String, 0, limit)
                result.append(gapBuffer.chars as CharArray, 0, gapBuffer.gapStart)
                result.append(gapBuffer.chars as CharArray, gapBuffer.gapEnd, gapBuffer.capacity - gapBuffer.gapEnd)
                result.append(buffer as String, position, (buffer as String).length)

                return result.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Replace the chars in the range `[start, end)` with the specified string.
     *
     * @param start The start index of the range to replace (inclusive)
     * @param end The end index of the range to replace (exclusive)
     * @param string The replacement string.
     */
    fun replaceRange(start: Int, end: Int, string: String) {
        // start > end or a negative start is rejected; end is not checked against the text here.
        if (start > end) { Errors.illegalArgument("start index must be less than or equal to end index: $start > $end") }
        if (start < 0) { Errors.illegalArgument("start must be non-negative, but was $start") }

        val gapBuffer = sink as GapBuffer?
        if (gapBuffer == null) {
            // Builds a new gap buffer of at least 255 chars, with up to 64 chars of context on
            // each side of the replaced range.
            val newCapacity = 0xFF.coerceAtLeast(string.length + 0x80)
            val gapText = CharArray(newCapacity)

            // Copy 64 chars before and after deleted range, if there are that many available.
            val charsBefore = start.coerceAtMost(0x40)
            val charsAfter = ((buffer as String).length - end).coerceAtMost(0x40)
            val bufferStart = start - charsBefore
            (buffer as String).toCharArray(gapText, 0x0, bufferStart, start)
            val newGapEnd = newCapacity - charsAfter
            val bufferEnd = charsAfter + end
            (buffer as String).toCharArray(gapText, newGapEnd, end, bufferEnd)
            string.toCharArray(gapText, charsBefore, 0x0, string.length)
            // Example: 1000 chars, start 500, end 510, "abc". Chars [436, 500) go to 0..63, "abc"
            // to 64..66, and [510, 574) to 191..254, leaving the gap at [67, 191).
            val newGapStart = string.length + charsBefore

            this.sink = GapBuffer(5).apply { capacity = newCapacity; chars = gapText; gapStart = newGapStart; gapEnd = newGapEnd }
            // limit and position mark which slice of the string the gap buffer replaces: 436 and
            // 574 in the example.
            limit = bufferStart
            position = bufferEnd
            return
        }

        // Converts the range to gap-buffer coordinates, which exclude the gap.
        val startPosition = start - limit
        val endPosition = end - limit
        // When the range leaves the buffered window, the text is merged back into one string.
        if ((startPosition < 0) || (endPosition > gapBuffer.capacity - gapBuffer.gapLength())) {
            // toString must run while sink still holds the gap buffer; clearing it first would
            // drop the pending edits.
            buffer = this.toString()
            sink = null
            limit = -1
            position = -1
            // With sink null, the recursive call takes the new-buffer path.
            return replaceRange(start, end, string)
        }

        val stringLength = string.length
        val deletedLength = endPosition - startPosition
        // Net growth; if it is negative or zero, the existing gap already suffices.
        val requiredSize = stringLength - deletedLength
        // Grow the gap buffer.
        if (requiredSize > gapBuffer.gapLength()) {
            val requiredExtra = requiredSize - gapBuffer.gapLength()
            var newLength = gapBuffer.capacity
            // Doubles until the added space covers the shortfall: capacity 255, gap 10 and growth
            // 40 give 510.
            do { newLength *= 0x2 } while (newLength - gapBuffer.capacity < requiredExtra)
            val newBufferArray = CharArray(newLength)
            // Copy the current array up to the beginning of the gap.
            (gapBuffer.chars as CharArray).copyInto(newBufferArray, 0x0, 0x0, gapBuffer.gapStart)
            // Copy the remainder of the array after the gap, adjusting the index.
            val rightSideLength = gapBuffer.capacity - gapBuffer.gapEnd
            // The right side moves to the new end so the gap absorbs the new space; gapStart is
            // unchanged.
            val newRightSideOffset = newLength - rightSideLength

            (gapBuffer.chars as CharArray).copyInto(newBufferArray, newRightSideOffset, gapBuffer.gapEnd, gapBuffer.gapEnd + rightSideLength)
            gapBuffer.chars = newBufferArray
            gapBuffer.capacity = newLength
            gapBuffer.gapEnd = newRightSideOffset
        }
        // Move the gap onto the replaced range.
        when {
            (startPosition < gapBuffer.gapStart) && (endPosition <= gapBuffer.gapStart) -> {
                // Start and end are before the gap.
                val amount = gapBuffer.gapStart - endPosition
                val chars = gapBuffer.chars as CharArray
                // Range before the gap: chars between end and the gap shift to just before gapEnd.
                // Example: gap [20, 40) with range [5, 10) copies 10..19 to 30..39, and the gap
                // becomes [5, 30).
                chars.copyInto(chars, gapBuffer.gapEnd - amount, endPosition, gapBuffer.gapStart)
                gapBuffer.gapStart = startPosition
                gapBuffer.gapEnd -= amount
            }
            (startPosition < gapBuffer.gapStart) && (endPosition >= gapBuffer.gapStart) -> {
                // Start is before the gap, end is after the gap.
                gapBuffer.gapEnd = endPosition + gapBuffer.gapLength()
                // gapEnd was set first using the old gap length, which turns the content index
                // endPosition into an array index; then gapStart moves down.
                gapBuffer.gapStart = startPosition
            }
            else -> {
                // Start and end are both after the gap.
                val gap = gapBuffer.gapLength()
                // Range after the gap: array positions are content positions plus the gap length.
                // Example: gap [10, 30) with range [15, 18) copies 30..34 to 10..14, and the gap
                // becomes [15, 38).
                val oldStart = gap + startPosition
                val oldEnd = gap + endPosition
                val chars = gapBuffer.chars as CharArray
                chars.copyInto(chars, gapBuffer.gapStart, gapBuffer.gapEnd, oldStart)
                gapBuffer.gapStart += oldStart - gapBuffer.gapEnd
                gapBuffer.gapEnd = oldEnd
            }
        }
        // Insert text, shortening the right side of the gap.
        string.toCharArray(gapBuffer.chars as CharArray, gapBuffer.gapStart, 0x0, string.length)
        // The growth step kept the gap at least as long as string, so the copy above stays in
        // bounds.
        gapBuffer.gapStart += string.length
    }

    /**
     * Wire type 0 marks a varint field.
     */
    fun writeInt32(fieldNumber: Int, value: Int) { writeTag(fieldNumber, 0); writeInt32NoTag(value) }

    /**
     * Uses the same signed encoding as writeInt32, so a negative value takes ten bytes.
     */
    fun writeUInt32(fieldNumber: Int, value: Int) { writeTag(fieldNumber, 0); writeInt32NoTag(value) }

    /**
     * Write an int32 as a varint; negative values are sign-extended to ten bytes.
     */
    fun writeInt32NoTag(value: Int) {
        // Non-negative values take 1 to 5 bytes; a negative value is sign-extended into a ten-byte
        // varint64.
        if (value >= 0) {
            writeVarint32(value)
            return
        }
        writeVarint64(value.toLong())
    }

}
