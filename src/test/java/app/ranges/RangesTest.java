/*
 * Checks a step-based int iterator against known sequences and checks the RangesKt helpers against
 * fixed inputs. walk drains an iterator into a list so that each sequence is compared whole. The
 * random check samples 50 times.
 */
package app.ranges;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.random.Random;
import kotlin.ranges.IntProgression;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// kotlin.random probes android.os.Build, which only Robolectric's sandbox can load.
@RunWith(RobolectricTestRunner.class)
public class RangesTest {

    private static List<Integer> walk(int first, int last, int step) {
        IntProgressionIterator iterator = new IntProgressionIterator(first, last, step);
        List<Integer> values = new ArrayList<>();
        // hasNext is checked before each nextInt, so an empty progression gives an empty list
        // without throwing.
        while (iterator.hasNext())
            values.add(iterator.nextInt());
        return values;
    }

    @Test
    public void iteratorWalksUpAndDownByStepAndThrowsWhenEmpty() {
        // From 1 with step 2 the walk stops at 5, the last value reached; step -2 walks the same
        // values downward.
        assertEquals(List.of(1, 3, 5), walk(1, 5, 2));
        assertEquals(List.of(5, 3, 1), walk(5, 1, -2));
        // A first value of 1 above a last value of 0 with a positive step is empty.
        assertEquals(List.of(), walk(1, 0, 1));
        // nextInt on an empty iterator must throw, not return the first value.
        assertThrows(NoSuchElementException.class, new IntProgressionIterator(1, 0, 1)::nextInt);
    }

    @Test
    public void rangesForwardsGiveTheirResults() {
        assertEquals(7, RangesKt.maxOf(3, 7));
        assertEquals(3, RangesKt.minOf(3, 7));
        assertEquals(-5L, RangesKt.minOfLong(-5L, 2L));
        // 12 is above the top of 10, so it is clamped to 10; -3 is below 0, so it gives 0.
        assertEquals(10, RangesKt.coerceIn(12, 0, 10));
        assertEquals(0, RangesKt.coerceIn(-3, 0, 10));
        IntProgression down = RangesKt.downTo(5, 1);
        // downTo(5, 1) runs from 5 to 1 with step -1.
        assertEquals(List.of(5, 1, -1), List.of(down.getFirst(), down.getLast(), down.getStep()));
        assertEquals(List.of(2, 4), List.of(RangesKt.rangeTo(2, 4).getFirst(), RangesKt.rangeTo(2, 4).getLast()));
        for (int i = 0; i < 50; i++) {
            // Each of the 50 draws from 3, 4 or 5 is only checked to land inside the inclusive
            // range.
            int value = RangesKt.random(RangesKt.rangeTo(3, 5), Random.Default);
            assertTrue(value >= 3 && value <= 5);
        }
    }

    @Test
    public void coerceInRefusesAnEmptyRange() {
        // A minimum of 10 above a maximum of 0 is the empty-range case, rejected with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> RangesKt.coerceIn(5, 10, 0));
    }
}
