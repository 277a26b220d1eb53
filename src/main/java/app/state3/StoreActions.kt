package app.state3

/** Puts the screen back into loading. */
object ResetToLoading : StateAction

/** Clears both undo slots once the undo offer is gone. */
object DismissUndo : StateAction

/** Clears the sticky manual tab-change flag ChangeTab sets. */
object ClearTabChangeFlag : StateAction
