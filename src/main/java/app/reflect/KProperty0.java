/*
 * A property read with no receiver, which can also be used as a zero-argument function.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;

public interface KProperty0 extends KProperty, Function0 {

   Object get();
}
