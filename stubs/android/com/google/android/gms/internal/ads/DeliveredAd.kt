// Stand-in for the Allox SDK's delivered ad (the ad server is not to be had, so the stand-in interactor never delivers one).
package com.google.android.gms.internal.ads

/** A delivered ad: [displayAdType] is its display ad type. */
class DeliveredAd(@JvmField val displayAdType: Any?)
