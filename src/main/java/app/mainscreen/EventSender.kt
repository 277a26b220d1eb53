package app.mainscreen

/** 마이리스트 화면에 한 번만 전달되는 이벤트입니다 (ShowError, NavigateToArticle, FavoriteRemoved, HistoryRemoved). */
interface EventSender
