package app.mylistcontent

// The my-list screen's state store under the name the injector gives it.
typealias MyListStore = app.state3.ArticleStore
