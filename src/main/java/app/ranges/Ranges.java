/*
 * Static helpers over ints and longs: max and min go to java.lang.Math, rangeTo builds an IntRange
 * itself, and no helper keeps state between calls.
 */
package app.ranges;

import kotlin.random.Random;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

/**
 * coerceIn, downTo and random hand on to kotlin-stdlib. coerceIn refuses an empty range.
 */
public class Ranges {

   public static int maxOf(int first, int second) {
      return Math.max(first, second);
   }

   public static int minOf(int first, int second) {
      return Math.min(first, second);
   }

   public static long minOfLong(long first, long second) {
      return Math.min(first, second);
   }

   public static int coerceIn(int value, int minimumValue, int maximumValue) {
      return kotlin.ranges.RangesKt.coerceIn(value, minimumValue, maximumValue);
   }

   public static IntProgression downTo(int from, int to) {
      return kotlin.ranges.RangesKt.downTo(from, to);
   }

   /**
    * An empty range makes kotlin-stdlib throw NoSuchElementException instead of returning a value.
    */
   public static int random(IntRange range, Random random) {
      return kotlin.ranges.RangesKt.random(range, random);
   }

   public static IntRange rangeTo(int start, int that) {
      // Both ends count, so rangeTo(2, 4) holds 2, 3 and 4; a start above the end gives an empty
      // range.
      return new IntRange(start, that);
   }
}
