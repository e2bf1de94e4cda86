/*
 * Operates on repeated fields stored as ProtoList objects at raw offsets via UnsafeUtil: it
 * freezes a list or merges another message's list into this message's field.
 */
package com.google.android.gms.internal.atv_ads_framework;

import java.util.List;

final class ListFieldSchema extends BaseListFieldSchema {
  @Override
  final void makeImmutableListAt(Object message, long offset) {
    ((ProtoList) UnsafeUtil.getObject(message, offset)).makeImmutable();
  }

  @Override
  final void mergeListsAt(Object msg, Object otherMsg, long offset) {
    ProtoList thisList = (ProtoList) UnsafeUtil.getObject(msg, offset);
    List otherList = (ProtoList) UnsafeUtil.getObject(otherMsg, offset);
    int size = thisList.size();
    int otherSize = otherList.size();
    if (size > 0 && otherSize > 0) {
      if (!thisList.isModifiable()) {
        thisList = thisList.mutableCopyWithCapacity(otherSize + size);
      }
      thisList.addAll(otherList);
    }

    // If this list was empty, the field ends up holding the other message's list object itself;
    // e.g. [] merged with [3] shares [3], while [1,2] merged with [3] gives [1,2,3].
    if (size > 0) {
      otherList = thisList;
    }

    UnsafeUtil.putObject(msg, offset, otherList);
  }

  ListFieldSchema(ConstructorMarker marker) {
    super(null);
  }
}
