/*
 * Reports whether a class descriptor is a core built-in whose safe fully qualified name is among
 * this BuiltIns' class names.
 */
package app.builtins

import checks.KotlinBuiltInsUtil
import descriptors.ClassDescriptor
import resolve.fqNameUnsafe

public infix fun BuiltIns.isBuiltInClass(classDescriptor: ClassDescriptor): Boolean {
  return KotlinBuiltInsUtil.isCoreBuiltIn(classDescriptor) && this.classNames.contains(classDescriptor.fqNameUnsafe()?.toSafe())
}
