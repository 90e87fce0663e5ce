/*
 * InputStream over one protobuf message that is serialized only when bytes are needed. The stream
 * holds the message, then possibly a ByteArrayInputStream of its bytes, then neither once drained.
 * writeTo serializes the message straight to an output, or copies whatever is still buffered. The
 * read methods turn the message into a buffer on demand, and available reports the serialized size
 * or the bytes left in the buffer. The message is cleared as soon as it is used, so the state only
 * moves from message to buffer to empty.
 */
package app.proto.io;

import com.google.protobuf.MessageLite;
import com.google.protobuf.k_2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.logging.Logger;

import app.logging.Preconditions;

import wire.ByteOutput;
import wire.MessageParser;

import streams.Writable;
import streams.Sized;

public final class MessageInputStream extends InputStream implements Writable, Sized {
    /**
     * At most one of message and buffer is non-null; buffer is assigned only at the moment message
     * is cleared.
     */
    public MessageLite message;
    public final MessageParser<?> parser;
    public ByteArrayInputStream buffer;

    public MessageInputStream(MessageLite message, MessageParser<?> parser) {
        this.message = message;
        this.parser = parser;
    }

    @Override
    public final int writeTo(OutputStream output) throws IOException {
        int written = 0;
        if (this.message != null) {
            // Size is taken before writing, and the method returns it as the byte count.
            written = this.message.getSerializedSize();
            this.message.i(output);
            this.message = null;
        } else if (this.buffer != null) {
            InputStream input = this.buffer;
            k_2 registry = ProtoUtils.registry;
            Preconditions.checkNotNull(input, "inputStream cannot be null!");
            Preconditions.checkNotNull(output, "outputStream cannot be null!");
            // Copy the buffered bytes in chunks and count them.
            byte[] chunk = new byte[8192];
            long total = 0L;
            int read;
            while ((read = input.read(chunk)) != -1) {
                output.write(chunk, 0, read);
                total += read;
            }
            // Only bytes still in the buffer are copied, so after 10 of 40 bytes were read this
            // returns 30.
            written = (int) total;
            this.buffer = null;
        }

        return written;
    }

    @Override
    public final int available() {
        if (this.message != null) {
            return this.message.getSerializedSize();
        } else if (this.buffer != null) {
            return this.buffer.available();
        } else {
            // Zero once drained, including after writeTo.
            return 0;
        }
    }

    @Override
    public final int read() {
        if (this.message != null) {
            // A single-byte read serializes the whole message once; this call and later ones then
            // read from the buffer.
            this.buffer = new ByteArrayInputStream(this.message.toByteArray());
            this.message = null;
        }

        return this.buffer != null ? this.buffer.read() : -1;
    }

    @Override
    public final int read(byte[] bytes, int offset, int length) throws IOException {
        if (this.message != null) {
            int size = this.message.getSerializedSize();
            // An empty message ends the stream at once and leaves it drained.
            if (size == 0) {
                this.buffer = null;
                this.message = null;
                return -1;
            } else if (length >= size) {
                Logger logger = ByteOutput.logger;
                ByteOutput.ArrayOutput arrayOutput = new ByteOutput.ArrayOutput(bytes, offset, size);
                this.message.writeTo(arrayOutput);
                arrayOutput.checkNoSpaceLeft();
                this.buffer = null;
                this.message = null;
                return size;
            } else {
                // Otherwise the bytes are buffered: length 10 for a 40-byte message returns 10 and
                // leaves 30 for later reads.
                this.buffer = new ByteArrayInputStream(this.message.toByteArray());
                this.message = null;
            }
        }

        return this.buffer != null ? this.buffer.read(bytes, offset, length) : -1;
    }

}
