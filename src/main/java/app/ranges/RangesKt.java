/*
 * Static helpers that each forward to the method of the same name on the Ranges supertype, adding
 * no logic of their own.
 */
package app.ranges;

import kotlin.random.Random;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

/**
 * Being abstract, the class cannot be instantiated, so its static forwarding methods are its only
 * use.
 */
public abstract class RangesKt extends Ranges {

   public static int maxOf(int first, int second) {
      return Ranges.maxOf(first, second);
   }

   public static int minOf(int first, int second) {
      return Ranges.minOf(first, second);
   }

   public static long minOfLong(long first, long second) {
      return Ranges.minOfLong(first, second);
   }

   public static int coerceIn(int value, int minimumValue, int maximumValue) {
      return Ranges.coerceIn(value, minimumValue, maximumValue);
   }

   public static IntProgression downTo(int from, int to) {
      return Ranges.downTo(from, to);
   }

   public static int random(IntRange range, Random random) {
      return Ranges.random(range, random);
   }

   public static IntRange rangeTo(int start, int that) {
      return Ranges.rangeTo(start, that);
   }
}
