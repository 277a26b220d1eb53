package storage

typealias DataStore = app.datastore.DataStore
