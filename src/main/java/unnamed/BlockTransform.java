/*
 * A single operation that reads an input array and fills an output array.
 */
package unnamed;

/** A step over a shared CipherState; each bit-slice class runs its circuit in transform. */
interface BlockTransform {
    void transform(byte[] input, byte[] output);
}
