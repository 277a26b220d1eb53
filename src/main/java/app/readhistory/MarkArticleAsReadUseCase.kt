package app.readhistory

// The recommendation click sender under the name the search-result injector gives it (the same
// constructor slot MediaDetailViewModel types LaRecommendSender).
typealias MarkArticleAsReadUseCase = app.coroutine3.LaRecommendSender
