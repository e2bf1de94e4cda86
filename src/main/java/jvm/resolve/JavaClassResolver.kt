/*
 * Maps a class descriptor to a resolved ClassDescriptor by one of three routes. Source classes
 * with a qualified name are looked up in a cache. Classes with a companionObject are found by name
 * in its resolved inner-classes scope, recursively. Any other class is searched for in the package
 * fragment of its qualified name's parent.
 */
package jvm.resolve

import cache.JavaResolverCache
import descriptors.ClassDescriptor
import fragments.PackageFragment
import loading.PackageFragmentProvider
import lookup.LookupLocation
import app.reflect.descriptors.ExtendedClassDescriptor
import structure.OriginKind

class JavaClassResolver(
    val packageFragmentProvider: PackageFragmentProvider,
    private val javaResolverCache: JavaResolverCache,
) {

    fun resolveClass(
        javaClass: ExtendedClassDescriptor
    ): ClassDescriptor? {
        val fqName = javaClass.fqName
        // The cache's answer is returned as is, with no fallback to the other routes.
        if (fqName != null && javaClass.kind == OriginKind.SOURCE) {
            return javaResolverCache.getCachedClass(fqName)
        }
        // A nested class is looked up in the scope of its resolved enclosing class.
        val companionObject = javaClass.companionObject
        if (companionObject != null) {
            val containingClass = resolveClass(companionObject)
            // A null containing class, a missing classifier or a non-class result all give null.
            return containingClass?.innerClassesScope()
                ?.findClassifier(javaClass.name, LookupLocation.FROM_JAVA_LOADER)
                    as? ClassDescriptor
        }

        if (fqName == null) return null
        // For a.b.C the parent is a.b.
        val parent = fqName.parent()
        // Only the first fragment for that package is searched; no fragment gives null.
        val fragment = packageFragmentProvider.getPackageFragments(parent).firstOrNull() as PackageFragment?
        return fragment?.findClass(javaClass)
    }

}
