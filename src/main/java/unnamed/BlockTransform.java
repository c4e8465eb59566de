package unnamed;

/** A step over a shared CipherState; each bit-slice class overrides the one form it runs. */
interface BlockTransform {
    default void transform(byte[] input, byte[] output) {
    }

    default void process(byte[] input, byte[] output) {
    }

    default void transformBlock(byte[] input, byte[] output) {
    }

    default void applyRound(byte[] input, byte[] output) {
    }
}
