/*
 * Keeps a MyListDataStoreRepository given at construction in a private field and adds nothing
 * further.
 */
package app.sync2

import app.mylist.datastore.MyListDataStoreRepository

class MyListDataStoreHolder(private val myListDataStoreRepository: MyListDataStoreRepository) {
}
