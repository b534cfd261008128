/*
 * Merges the scope lookups of several delegates. Each method walks delegates in list order and
 * casts each one to CompositeScopeDelegate. The collect methods append into the list the caller
 * passes in, so results pile up in delegate order. The name getters flatten each delegate's list
 * into one new ArrayList.
 */
package app.scope

import app.descriptors.OwnerDescriptor
import app.names.SymbolName
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.e_2

/**
 * Every entry in delegates must be a CompositeScopeDelegate, or the cast throws
 * ClassCastException. Recursion therefore stops only at composites whose delegate list is empty,
 * and those add nothing.
 */
class CompositeScopeDelegate(@JvmField val delegates: List<ScopeDelegate>) : ScopeDelegate {
        fun collectPackageFunctions(
            thisDescriptor: OwnerDescriptor,
            result: ArrayList<Any?>,
        ) {
            delegates.forEach { (it as CompositeScopeDelegate).collectPackageFunctions(thisDescriptor, result) }
        }

        fun collectFunctions(
            thisDescriptor: OwnerDescriptor,
            name: SymbolName,
            result: ArrayList<Any?>,
        ) {
            delegates.forEach { (it as CompositeScopeDelegate).collectFunctions(thisDescriptor, name, result) }
        }

        fun collectProperties(
            thisDescriptor: e_2,
            name: SymbolName,
            result: ArrayList<Any?>,
        ) {
            delegates.forEach { (it as CompositeScopeDelegate).collectProperties(thisDescriptor, name, result) }
        }

        /**
         * With two delegates returning [a] and [b, c], the result is [a, b, c]; duplicates are
         * kept.
         */
        fun getPackageFunctionNames(thisDescriptor: OwnerDescriptor): ArrayList<Any?> =
            delegates.flatMapTo(ArrayList()) { (it as CompositeScopeDelegate).getPackageFunctionNames(thisDescriptor) }

        fun getClassFunctionNames(thisDescriptor: e_2): ArrayList<Any?> =
            delegates.flatMapTo(ArrayList()) { (it as CompositeScopeDelegate).getClassFunctionNames(thisDescriptor) }
    }
