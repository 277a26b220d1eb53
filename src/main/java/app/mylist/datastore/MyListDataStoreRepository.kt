package app.mylist.datastore

/**
 * The my-list settings store; MyListDataStore is its implementation.
 */
interface MyListDataStoreRepository
