package app.repository

import app.dravato.SearchHistoryRepository

class StoreUseCase constructor(private val repository: SearchHistoryRepository) {
}
