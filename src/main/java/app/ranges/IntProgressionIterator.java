/*
 * Walks an arithmetic progression from first toward last in steps of step, in either direction,
 * yielding primitive ints.
 */
package app.ranges;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {
   private final int step;
   private final int finalElement;
   private boolean nextExists;
   private int nextValue;

   public IntProgressionIterator(int first, int last, int step) {
      this.step = step;
      this.finalElement = last;
      // The progression is empty when the step points away from last. For example, first 5, last
      // 1, step 1 has nothing.
      if (this.step > 0) {
         this.nextExists = first <= last;
      } else {
         this.nextExists = first >= last;
      }

      // An empty iterator parks nextValue on finalElement, so a call to nextInt hits the
      // final-element branch and throws.
      this.nextValue = this.nextExists ? first : this.finalElement;
   }

   @Override
   public int nextInt() {
      int value = this.nextValue;
      // Iteration ends by landing exactly on last, so last must be reachable from first in whole
      // steps. For example, 1, 7 and step 3 yield 1, 4, 7.
      if(value == this.finalElement) {
         if(!this.nextExists) {
            throw new NoSuchElementException();
         }

         this.nextExists = false;
      } else {
         this.nextValue += this.step;
      }

      return value;
   }

   @Override
   public boolean hasNext() {
      return this.nextExists;
   }
}
