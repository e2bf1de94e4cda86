package app.descriptors2

import app.descriptors.CallableDescriptor
import app.descriptors.ValueParameterDescriptor

/**
 * Keeps only VALUE parameters in their original order; empty when there are none.
 */
public val CallableDescriptor<*>.valueParameters: List<ValueParameterDescriptor>
    get() = parameters.filter { p -> p.kind == ValueParameterDescriptor.Kind.VALUE}


// null when there is no such parameter or more than one
public val CallableDescriptor<*>.extensionReceiverParameter: ValueParameterDescriptor?
    get() = parameters.singleOrNull { p -> p.kind == ValueParameterDescriptor.Kind.EXTENSION_RECEIVER}


// null when there is no such parameter or more than one
public val CallableDescriptor<*>.instanceParameter: ValueParameterDescriptor?
    get() = parameters.singleOrNull { p -> p.kind == ValueParameterDescriptor.Kind.INSTANCE}
