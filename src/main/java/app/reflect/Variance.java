/*
 * Three variance values, declared in the order INVARIANT, IN, OUT.
 */
package app.reflect;

public enum Variance {

   INVARIANT,
   IN,
   OUT;

}
