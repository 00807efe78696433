/*
 * A property read from one receiver object, with a getter that is itself a one-argument function.
 */
package app.reflect;

import kotlin.jvm.functions.Function1;

public interface KProperty1 extends KProperty, Function1 {

   Object get(Object receiver);

   KProperty1.Getter getGetter();

   public interface Getter extends KFunction, Function1 {
   }
}
