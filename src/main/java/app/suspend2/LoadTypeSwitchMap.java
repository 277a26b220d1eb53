/*
 * Maps each LoadType ordinal to a switch case number. Only REFRESH gets case 1, and PREPEND and
 * APPEND stay 0.
 */
package app.suspend2;

/**
 * Switch map for load type.
 */
public abstract class LoadTypeSwitchMap {

    public static final int[] $SwitchMap$app$suspend2$LoadType;

    static {
        int[] map = new int[LoadType.values().length];
        try {
            map[LoadType.REFRESH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$suspend2$LoadType = map;
    }
}
