/*
 * An injectable holder that exposes the local my-list repository as a public property.
 */
package app.sync2

import app.mylist.MyListLocalRepository
import javax.inject.Inject

class MyListImportUseCase @Inject constructor(val myListRepository: MyListLocalRepository) {
}
