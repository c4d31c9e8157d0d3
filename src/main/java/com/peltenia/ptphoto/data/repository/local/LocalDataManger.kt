/*
 * Keeps one lazily created instance of the class in its companion object.
 */
package com.peltenia.ptphoto.data.repository.local

class LocalDataManger {
    companion object {
        /**
         * It is built on first access, and SYNCHRONIZED lets only one thread run the initializer.
         */
        private val instance: LocalDataManger by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            LocalDataManger()
        }
    }
}
