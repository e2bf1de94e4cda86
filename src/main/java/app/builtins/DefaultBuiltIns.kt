/*
 * A built-ins set named DefaultBuiltIns that initializes itself when constructed unless told not
 * to, with one shared, eagerly built instance.
 */
package app.builtins

import locks.ModuleName

class DefaultBuiltIns (initialize: Boolean = true)  : AbstractBuiltIns(ModuleName("DefaultBuiltIns")){
    init {
        if (initialize) initialize(withPostponedOperations = false)
    }


    public companion object {
        private val Instance = DefaultBuiltIns()

        fun getInstance(): DefaultBuiltIns = Instance
    }
}
