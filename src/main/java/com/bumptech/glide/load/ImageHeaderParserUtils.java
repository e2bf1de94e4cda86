/*
 * Asks a list of ImageHeaderParser instances, in order, for an image's orientation or type and
 * returns the first known answer. Sources are an InputStream, a ByteBuffer, or a file descriptor
 * behind a FileDescriptorRewinder. Each public method turns its source into a StreamParserCallback
 * or TypeParserCallback, and runOrientationParsers or runTypeParsers calls it once per parser.
 * Streams are marked and reset around each parser, and descriptors are rewound before and after,
 * so each parser starts reading from the same position.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import pool.ArrayPool;
import rewind.FileDescriptorRewinder;

public final class ImageHeaderParserUtils {
  /**
   * 5 × 1024 × 1024 = 5,242,880 bytes; a parser reading past this many bytes can invalidate the
   * mark, after which reset may throw.
   */
  private static final int MARK_READ_LIMIT = 5242880;

  public static int getOrientation(
      List<ImageHeaderParser> parsers, final InputStream is, final ArrayPool byteArrayPool)
      throws IOException {
    // A null stream yields -1 without consulting any parser.
    if (is == null) {
      return -1;
    }

    final InputStream toRestore;
    // Wrap streams that don't support mark so they can be reset after each parser.
    if (!is.markSupported()) {
      // Streams without mark support get a buffering wrapper, with buffers drawn from
      // byteArrayPool, that supports mark and reset.
      toRestore = new RecyclableBufferedInputStream(is, byteArrayPool);
    } else {
      toRestore = is;
    }
    // Mark the current position; each parser resets the stream when it is done.
    toRestore.mark(MARK_READ_LIMIT);
    return runOrientationParsers(
        parsers,
        new StreamParserCallback() {

          @Override
          public int parse(ImageHeaderParser parser) throws IOException {
            try {
              return parser.getOrientation(toRestore, byteArrayPool);
            } finally {
              // reset sits in finally, so a parser that throws still leaves the stream at the
              // mark; its exception still propagates and ends the loop.
              toRestore.reset();
            }
          }
        });
  }

  private static int runOrientationParsers(
      List<ImageHeaderParser> parsers, StreamParserCallback callback) throws IOException {
    // List order is priority: with parsers A (unknown), B (6) and C, the result is 6 and C is
    // never called; an empty list gives UNKNOWN_ORIENTATION.
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      int result = callback.parse(parser);
      if (result != ImageHeaderParser.UNKNOWN_ORIENTATION) {
        return result;
      }
    }

    return ImageHeaderParser.UNKNOWN_ORIENTATION;
  }

  public static ImageType getType(
      List<ImageHeaderParser> parsers, final InputStream is, final ArrayPool byteArrayPool)
      throws IOException {
    // A null stream yields ImageType.UNKNOWN without consulting any parser.
    if (is == null) {
      return ImageType.UNKNOWN;
    }

    final InputStream toRestore;
    // Wrap streams that don't support mark so they can be reset after each parser.
    if (!is.markSupported()) {
      toRestore = new RecyclableBufferedInputStream(is, byteArrayPool);
    } else {
      toRestore = is;
    }
    // Mark the current position; each parser resets the stream when it is done.
    toRestore.mark(MARK_READ_LIMIT);
    return runTypeParsers(
        parsers,
        new TypeParserCallback() {
          @Override
          public ImageType parse(ImageHeaderParser parser) throws IOException {
            try {
              // Unlike getOrientation, the stream form of getType receives no array pool.
              return parser.getType(toRestore);
            } finally {
              toRestore.reset();
            }
          }
        });
  }

  public static ImageType getTypeFromBuffer(
      List<ImageHeaderParser> parsers, final ByteBuffer buffer) throws IOException {
    if (buffer == null) {
      return ImageType.UNKNOWN;
    }

    // Every parser receives the same buffer object; no mark or rewind happens here between
    // parsers.
    return runTypeParsers(
        parsers,
        new TypeParserCallback() {
          @Override
          public ImageType parse(ImageHeaderParser parser) throws IOException {
            return parser.getType(buffer);
          }
        });
  }

  private static ImageType runTypeParsers(
      List<ImageHeaderParser> parsers, TypeParserCallback callback) throws IOException {
    // The first result other than UNKNOWN wins; an empty list or all-unknown answers give UNKNOWN.
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      ImageType result = callback.parse(parser);
      if (result != ImageType.UNKNOWN) {
        return result;
      }
    }
    return ImageType.UNKNOWN;
  }

  public static int getOrientationFromFd(
      List<ImageHeaderParser> parsers, final FileDescriptorRewinder rewinder, final ArrayPool byteArrayPool)
      throws IOException {
    return runOrientationParsers(
        parsers,
        new StreamParserCallback() {

          @Override
          public int parse(ImageHeaderParser parser) throws IOException {
            RecyclableBufferedInputStream stream = null;
            try {
              // Rewinds the descriptor and opens a fresh buffered FileInputStream on it for this
              // parser; assigning inside the argument lets finally close it even if the parser
              // throws.
              return parser.getOrientation(
                  (stream =
                      new RecyclableBufferedInputStream(
                          new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool)),
                  byteArrayPool);
            } finally {
              if (stream != null) {
                try {
                  // Close failures are ignored, so they cannot replace the parser's result or
                  // exception.
                  stream.close();
                } catch (IOException ignored) {
                  // no op
                }
              }
              // Rewinds again, leaving the descriptor at its start for the next parser or the
              // caller.
              rewinder.rewindAndGet();
            }
          }
        });
  }

  public static ImageType getTypeFromFd(
      List<ImageHeaderParser> parsers, final FileDescriptorRewinder rewinder, final ArrayPool byteArrayPool)
      throws IOException {
    return runTypeParsers(
        parsers,
        new TypeParserCallback() {

          @Override
          public ImageType parse(ImageHeaderParser parser) throws IOException {
            RecyclableBufferedInputStream stream = null;
            try {
              // Same per-parser open, close and rewind as getOrientationFromFd, but getType takes
              // no pool.
              return parser.getType(
                  (stream =
                      new RecyclableBufferedInputStream(
                          new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool)));
            } finally {
              if (stream != null) {
                try {
                  stream.close();
                } catch (IOException ignored) {
                  // no op
                }
              }
              rewinder.rewindAndGet();
            }
          }
        });
  }

  /**
   * Lets both run loops stay the same for stream, buffer and descriptor sources.
   */
  private interface StreamParserCallback {
    int parse(ImageHeaderParser parser) throws IOException;
  }

  private interface TypeParserCallback {
    ImageType parse(ImageHeaderParser parser) throws IOException;
  }
}
