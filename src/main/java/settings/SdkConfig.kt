package settings

/**
 * The Allox SDK's settings: the orientation its full-screen video opens in.
 */
data class SdkConfig(val orientation: ScreenOrientation = ScreenOrientation.UNSPECIFIED)
