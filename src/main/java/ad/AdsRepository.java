package ad;

import org.jetbrains.annotations.NotNull;

public interface AdsRepository extends AlloxService {

    /**
     * Every access returns the one shared AlloxService.Companion, never a new object.
     */
    public static final @NotNull AlloxService.Companion Companion = AlloxService.Companion;

}
