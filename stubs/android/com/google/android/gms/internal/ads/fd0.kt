// Stand-in for the Allox SDK's delivered ad (R8 name; the ad server is not to be had, so the stand-in interactor never delivers one).
package com.google.android.gms.internal.ads

/** A delivered ad: [Q] is its display ad type. */
class fd0(@JvmField val Q: Any?)
