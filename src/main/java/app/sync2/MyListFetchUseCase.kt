package app.sync2

import app.mylist.MyListLocalRepository
import javax.inject.Inject

class MyListFetchUseCase @Inject constructor(private val myListRepository: MyListLocalRepository) {

}
