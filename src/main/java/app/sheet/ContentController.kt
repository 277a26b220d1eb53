package app.sheet

/** The handler BottomSheetController may hold for its content; no caller sets one. */
interface ContentController
