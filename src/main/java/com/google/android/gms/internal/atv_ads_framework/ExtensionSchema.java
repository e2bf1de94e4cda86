package com.google.android.gms.internal.atv_ads_framework;

final class ExtensionSchema extends AbstractExtensionSchema {
  @Override
  final void getMutableExtensions(Object message) {
    // Reads the extensions field, then always fails.
    ExtensionSet extensions = ((ExtendableMessage) message).extensions;
    throw null;
  }

  @Override
  final ExtensionSet getExtensions(Object message) {
    // Reads the extensions field, then always fails.
    ExtensionSet extensions = ((ExtendableMessage) message).extensions;
    throw null;
  }

  @Override
  final boolean hasExtensions(Message paramMessage) {
    // Only a type check. Any non-ExtendableMessage returns false, and the extension set itself is
    // never read.
    return paramMessage instanceof ExtendableMessage;
  }
}
