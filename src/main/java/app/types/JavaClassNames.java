/*
 * Holds one FqName for java.lang.Class, created once and returned by every call.
 */
package app.types;

import names.FqName;

public final class JavaClassNames {
    private static final FqName JAVA_LANG_CLASS_FQ_NAME = new FqName("java.lang.Class");

    public static final FqName getJavaLangClassFqName() {
        return JAVA_LANG_CLASS_FQ_NAME;
    }
}
