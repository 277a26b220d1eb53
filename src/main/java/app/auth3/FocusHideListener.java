/*
 * Hides the soft keyboard once focus has left both the id and password fields, using the window
 * token of whichever view reported the change.
 */
package app.auth3;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class FocusHideListener implements View.OnFocusChangeListener {
    public final EditText idField;
    public final EditText passwordField;
    public final Context context;

    public FocusHideListener(EditText idField, EditText passwordField, Context context) {
        this.idField = idField;
        this.passwordField = passwordField;
        this.context = context;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Checks both fields rather than hasFocus, so moving focus from id to password keeps the
        // keyboard up.
        if (!idField.hasFocus() && !passwordField.hasFocus()) {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
