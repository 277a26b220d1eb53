package ad;

import org.jetbrains.annotations.NotNull;

public interface AdsRepository {

    /**
     * Every access returns the one shared AdwhirlContent.INSTANCE, never a new object.
     */
    public static final @NotNull AdwhirlContent Companion = AdwhirlContent.INSTANCE;

}
