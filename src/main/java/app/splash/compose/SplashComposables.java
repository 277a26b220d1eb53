package app.splash.compose;

/**
 * Shared Compose lambdas used by the splash screens.
 */
public abstract class SplashComposables {
    /**
     * Built once at class load and shared by every ActionButton in SearchBarContent that uses it.
     */
    public static final r1.c_2 detailsLambda
            = new r1.c_2(240424089, SplashDetailsContent.instance, false);
}
