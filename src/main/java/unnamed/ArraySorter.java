package unnamed;

public final class ArraySorter {
    public static interface ElementComparator<E> {
        int compare(E elem1, E elem2);
    }

    /**
     * Sorts array[offset, offset + length) in place; lengths below 2 return at once.
     */
    public static <E> void sort(E[] array, int offset, int length,
            ElementComparator<E> comparator) {
        if (length > 1) {

            int end = offset + length;
            // Runs shorter than 8 use insertion sort. It stops on compare <= 0, so equal elements
            // are never swapped and keep their order.
            if (length < 8) {

                for (int i = offset; i < end; i++) {
                    for (int j = i; j > offset; j--) {
                        E elem1 = array[j - 1];
                        E elem2 = array[j];
                        if (comparator.compare(elem1, elem2) <= 0) {
                            break;
                        }
                        array[j - 1] = elem2;
                        array[j] = elem1;
                    }
                }
                return;
            }

            // Splits into halves that are sorted recursively; length 9 gives a left half of 4 and
            // a right half of 5.
            int mid = length >> 1;
            sort(array, offset, mid, comparator);
            int offset2 = offset + mid;
            sort(array, offset2, length - mid, comparator);
            E leftHead = array[offset];
            E rightHead = array[offset2];

            // Skip the leading elements of the left half that are already in place
            while (comparator.compare(leftHead, rightHead) <= 0) {
                // Returns when every left element is <= the first right element.
                if (++offset >= offset2) {
                    return;
                }
                leftHead = array[offset];
            }

            // Move the first element of the right half in front of the rest of the left half
            int shifted = offset + 1;
            // Shifts the rest of the left half up one slot, overwriting array[offset2], whose
            // value is held in rightHead.
            System.arraycopy(array, offset, array, shifted, offset2 - offset);
            array[offset] = rightHead;
            int afterRight = offset2 + 1;
            // Merge the rest: a right element smaller than the next left one moves in front of it
            while (afterRight < end) {
                if (shifted >= afterRight) {
                    return;
                }
                E next = array[afterRight];
                if (comparator.compare(array[shifted], next) > 0) {
                    System.arraycopy(array, shifted, array, shifted + 1, afterRight - shifted);
                    array[shifted] = next;
                    afterRight++;
                }
                shifted++;
            }
        }
    }
}
