/*
 * Bundles four lookups for implementers to supply: an extension registry, a name resolver, a type
 * table and a version requirement table.
 */
package app.descriptors;

import kotlin.reflect.jvm.internal.impl.protobuf.o_2;

import metadata.TypeTable;
import metadata.VersionRequirementTable;

import core.ContextHolder;
import core.TypeHolder;

public interface ProtoContext extends ContextHolder, TypeHolder {
    o_2 getExtensionRegistry();

    NameResolver getNameResolver();

    TypeTable getTypeTable();

    VersionRequirementTable getVersionRequirementTable();
}
