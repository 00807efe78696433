/*
 * Adds queries about function modifiers to a callable that is also an app.functions.Function.
 */
package app.reflect;

public interface KFunction extends KCallable, app.functions.Function {

   boolean isExternal();

   boolean isInfix();

   boolean isInline();

   boolean isOperator();

   boolean isSuspend();
}
