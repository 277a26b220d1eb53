package app.sync2

import app.mylist.MyListLocalRepository
import javax.inject.Inject

class MyListSortUseCase @Inject constructor(private val myListRepository: MyListLocalRepository) {
}
