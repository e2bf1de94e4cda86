/*
 * Passes each declaration query to a list of contributors, in list order, and combines their
 * answers. Name queries copy every contributor's list into one new list. Collect calls pass the
 * same result collection to each contributor in turn. An empty contributor list gives empty name
 * lists and leaves result untouched.
 */
package jvm.resolve

import descriptors.ClassDescriptor
import descriptors.ConstructorDescriptor
import descriptors.FunctionDescriptor
import loading.ResolverContext
import names.Name

class CompositeDeclarationProvider(
    private val inner: List<DeclarationContributor>
) : DeclarationContributor {

    override fun getFunctionNames(
        context: ResolverContext,
        thisDescriptor: ClassDescriptor
    ): List<Name> {
        // Duplicates are kept: if two contributors both return foo, foo appears twice, in
        // contributor order.
        val result = ArrayList<Name>()
        for (provider in inner) {
            result.addAll(provider.getFunctionNames(context, thisDescriptor))
        }
        return result
    }

    override fun getPropertyNames(
        context: ResolverContext,
        thisDescriptor: ClassDescriptor
    ): List<Name> {
        val result = ArrayList<Name>()
        for (provider in inner) {
            result.addAll(provider.getPropertyNames(context, thisDescriptor))
        }
        return result
    }

    override fun collectFunctions(
        context: ResolverContext,
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: Collection<FunctionDescriptor>
    ) {
        // Every contributor gets the same name and result, so the order of inner is the order in
        // which they see result.
        for (provider in inner) {
            provider.collectFunctions(context, thisDescriptor, name, result)
        }
    }

    override fun getClassifierNames(
        context: ResolverContext,
        thisDescriptor: ClassDescriptor
    ): List<Name> {
        val result = ArrayList<Name>()
        for (provider in inner) {
            result.addAll(provider.getClassifierNames(context, thisDescriptor))
        }
        return result
    }

    override fun collectProperties(
        context: ResolverContext,
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: Collection<FunctionDescriptor>
    ) {
        for (provider in inner) {
            provider.collectProperties(context, thisDescriptor, name, result)
        }
    }

    /**
     * Classifiers follow the same pattern, with result passed through unchanged.
     */
    override fun collectClassifiers(
        context: ResolverContext,
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: List<ClassDescriptor>
    ) {
        for (provider in inner) {
            provider.collectClassifiers(context, thisDescriptor, name, result)
        }
    }

    /**
     * There is no name filter here; each contributor is asked for the constructors of
     * thisDescriptor.
     */
    override fun collectConstructors(
        context: ResolverContext,
        thisDescriptor: ClassDescriptor,
        result: List<ConstructorDescriptor>
    ) {
        for (provider in inner) {
            provider.collectConstructors(context, thisDescriptor, result)
        }
    }
}
