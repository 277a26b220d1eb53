/*
 * Parcelable base for regions; the (type, title) constructor discards both arguments.
 */
package app.region2

import android.os.Parcelable

abstract class BaseRegion() : Parcelable {
    constructor(type: String, title: String) : this()
}
