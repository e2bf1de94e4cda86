package app.bytes

import java.io.Closeable
import java.io.Flushable
import java.io.IOException
import okio.Buffer
import okio.Timeout

/**
 * A sink that receives bytes written from a [Buffer].
 */
interface BufferSink : Closeable, Flushable {

    /**
     * Writes [byteCount] bytes from [source] to this sink.
     */
    @Throws(IOException::class)
    fun write(source: Buffer, byteCount: Long)

    /** Returns the timeout for this sink. */
    val timeout: Timeout
    @Throws(IOException::class)
    override fun close()

    @Throws(IOException::class)
    override  fun flush()

}
