/*
 * Stateless singleton function that turns a message into a byte array sized exactly to its
 * serialized length.
 */
package com.google.android.gms.internal.atv_ads_framework;

import function.Function;

import java.io.IOException;

/**
 * A {@link Function} that serializes messages into {@code byte[]}.
 */
public final class MessageSerializer implements Function {
  public static final MessageSerializer INSTANCE = new MessageSerializer();

  private MessageSerializer() {}

  @Override
  public final Object apply(Object message) {
    Message enhancedMessage = (SerializableMessage) message;
    try {
      int messageSize = enhancedMessage.getSerializedSize();
      // The array length is exactly getSerializedSize(); a 12-byte message gives a 12-byte array.
      byte[] messageBytes = new byte[messageSize];
      CodedOutput outputStream = CodedOutput.newInstance(messageBytes, 0, messageSize);
      enhancedMessage.writeTo(outputStream);
      // Confirms the write filled every byte the size promised.
      outputStream.checkNoSpaceLeft();
      return messageBytes;
    } catch (IOException e) {
      String valueOf = String.valueOf(enhancedMessage.getClass().getName());
      // A writing IOException is rethrown unchecked, naming the message class.
      throw new RuntimeException(
          "Serializing ".concat(valueOf) + " to a byte array threw an IOException (should never happen).", e);
    }
  }
}
