/*
 * Class whose only constructor takes a nullable DefaultConstructorMarker and stores nothing.
 */
package util.range

import kotlin.jvm.internal.DefaultConstructorMarker

class DefaultsMarker(marker: DefaultConstructorMarker?)
