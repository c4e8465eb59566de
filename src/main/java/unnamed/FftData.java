/*
 * Wraps one FFT frame that renderers read as byte pairs.
 */
package unnamed;

public class FftData  {
    public byte[] data;

    public FftData(byte[] data) {
        this.data = data;
    }
}
