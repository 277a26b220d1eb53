package app.sheet

import animation.sheet.ModalSheetState

import kotlinx.coroutines.CoroutineScope

class DelayedInvokeCoroutine(
    private val sheetState: ModalSheetState,
    private val block: () -> Unit,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    // Every kind runs the same steps: hide the sheet, then run the block.
    override suspend fun invoke(scope: CoroutineScope) {
        // The block runs only after hide returns. If hide throws or is cancelled, the block never
        // runs.
        sheetState.hide()
        block()
    }
}
