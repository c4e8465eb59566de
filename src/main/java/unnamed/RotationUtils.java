/*
 * Steps a rotation index from 0 to 3 forward or backward through a three-value cycle that leaves
 * out 1. On 0, 2 and 3, each method undoes the other.
 */
package unnamed;

public class RotationUtils {
    // Cycles 0 -> 3 -> 2 -> 0; 1 and values outside 0..3 are returned unchanged
    public static int previousRotation(int rotation) {
        if(rotation < 0 || rotation > 3) {
            return rotation;
        }

        switch (rotation) {
            case 0:
                return 3;
            case 1:
                // 1 maps to itself in both directions, so it never enters the cycle.
                return 1;
            case 2:
                return 0;
            case 3:
                return 2;
        }

        return rotation;
    }

    // Cycles 0 -> 2 -> 3 -> 0; 1 and values outside 0..3 are returned unchanged
    public static int nextRotation(int rotation) {
        if(rotation < 0 || rotation > 3) {
            return rotation;
        }

        switch (rotation) {
            case 0:
                return 2;
            case 1:
                return 1;
            case 2:
                return 3;
            case 3:
                return 0;
        }

        return rotation;
    }
}
