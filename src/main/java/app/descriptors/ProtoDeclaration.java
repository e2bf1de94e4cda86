/*
 * Marker that joins the descriptor-holder contract with the ProtoContext lookups and adds no
 * members.
 */
package app.descriptors;

import core.DescriptorHolder;

public interface ProtoDeclaration extends DescriptorHolder, ProtoContext {
}
