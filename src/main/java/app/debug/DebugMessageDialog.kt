/*
 * Shows the text passed under the "message" argument in a selectable alert, and finishes the host
 * activity when the user presses OK or cancels the dialog.
 */
package app.debug

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.DialogFragment

class DebugMessageDialog : DialogFragment(), DialogInterface.OnCancelListener {

    var message = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no "message" argument the field keeps its current value.
        arguments?.getString("message")?.also {
            message = it
        }

        val textView = TextView(requireContext()).apply {
            text = message
            setTextIsSelectable(true)
            setPadding(40, 40, 40, 40)
            setTextColor(Color.BLACK)
        }

        return AlertDialog.Builder(requireActivity()).setTitle("AlloxDebugMessage").setView(textView)
            .setPositiveButton("OK") { _, _ -> activity?.finish() }
            .setOnCancelListener(this).create().apply {
                // Touching outside cancels the dialog, which reaches onCancel and so also finishes
                // the activity.
                setCanceledOnTouchOutside(true)
            }.also {
                it.show()
            }
    }

    override fun onCancel(dialog: DialogInterface) {
        activity?.finish()
    }

}
