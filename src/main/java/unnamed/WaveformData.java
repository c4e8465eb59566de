/*
 * Wraps one frame of 8-bit waveform samples for drawWave.
 */
package unnamed;

public class WaveformData {
    public byte[] data;

    public WaveformData(byte[] data){
        this.data = data;
    }
}
