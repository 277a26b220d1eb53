package app.gesture

/** The handler BottomSheetController may hold for a drag of its content; no caller sets one. */
interface DragController
