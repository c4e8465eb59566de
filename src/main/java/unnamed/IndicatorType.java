/*
 * Maps each indicator kind to its class and creates a fresh instance through the class's
 * no-argument constructor. On any failure it logs the error and returns null, and the instance
 * still needs IndicatorDrawable.initialize.
 */
package unnamed;

public enum IndicatorType {

    DOUBLE_CIRCLE(LoadingRing.class),
    TEXT(TextIndicator.class);

    private final Class<?> type;

    IndicatorType(Class<?> type) {
        this.type = type;
    }

    @SuppressWarnings("unchecked")
    public <T extends BaseIndicator> T create() {
        T result;

        try {
            result = (T) type.newInstance();
        } catch (Exception e) {
            result = null;
            ErrorLogger.log(e);
        }

        return result;
    }
}
