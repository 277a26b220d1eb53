package app.datastore

import androidx.datastore.preferences.core.Preferences

/** The app's preferences store: the one SdkDatabaseHolder.database holds. */
typealias DataStore = androidx.datastore.core.DataStore<Preferences>
