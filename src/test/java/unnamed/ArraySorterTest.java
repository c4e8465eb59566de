/*
 * Sorts nine Integers over the whole range from 0 to length with an ascending comparator, and
 * expects 0 to 8 in order.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class ArraySorterTest {

    @Test
    public void sortsEightOrMoreElementsWithSmallValuesOnTheRight() {
        Integer[] array = {5, 6, 7, 8, 1, 2, 3, 4, 0};
        ArraySorter.sort(array, 0, array.length, (a, b) -> a - b);
        assertArrayEquals(new Integer[]{0, 1, 2, 3, 4, 5, 6, 7, 8}, array);
    }
}
