/*
 * Declares a generic contract that turns ClassInfo into strings or a T value, and that merges or
 * prepares TypeInfo objects.
 */
package codec;

import declarations.ClassInfo;

import java.util.Collection;

import types.TypeInfo;

public interface StringCodec<T> {
  String encodeFull(ClassInfo classInfo);

  TypeInfo combine(Collection<TypeInfo> types);

  void handleType(TypeInfo type, ClassInfo classInfo);

  String encode(ClassInfo classInfo);

  T valueFor(ClassInfo classInfo);

  TypeInfo prepare(TypeInfo type);
}
