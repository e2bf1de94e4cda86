/*
 * Declares a factory that builds the package fragment provider for built-in declarations, and
 * finds its implementation at runtime through the JDK ServiceLoader. Instance takes the first
 * provider found and caches it on first access. Under PUBLICATION mode, concurrent first accesses
 * may each run the lookup, but only one result is kept.
 */
package app.builtins

import declarations.AdditionalClassPartsProvider
import declarations.ClassDescriptorFactory
import declarations.PlatformDependentDeclarationFilter
import descriptors.ModuleDescriptor
import descriptors.PackageFragmentProvider
import locks.StorageManager
import java.util.ServiceLoader

interface BuiltInsLoader {
    public fun create(
        storageManager: StorageManager,
        moduleDescriptor: ModuleDescriptor,
        classDescriptorFactories: Iterable<ClassDescriptorFactory>,
        platformDependentDeclarationFilter: PlatformDependentDeclarationFilter,
        additionalClassPartsProvider: AdditionalClassPartsProvider,
        useLazyClearExtensionImplementations: Boolean
    ): PackageFragmentProvider

    public companion object {
        // the implementation is looked up through META-INF/services
        public val Instance: BuiltInsLoader by lazy(LazyThreadSafetyMode.PUBLICATION) {
            // If no provider is registered, this throws on access to Instance. Because lazy stores
            // no value after an exception, the next access runs the lookup again.
            ServiceLoader.load(
                BuiltInsLoader::class.java,
                BuiltInsLoader::class.java.classLoader
            ).firstOrNull() ?: throw IllegalStateException(
                "No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager"
            )
        }
    }
}
