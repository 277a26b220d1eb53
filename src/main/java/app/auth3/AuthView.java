/*
 * Inflates view_auth into this FrameLayout and wires its widgets: both input fields share one
 * FocusHideListener, and the start button gets a SharedClickListener holding this view and both
 * fields. The message view and the AuthListener stay public for other code to use.
 */
package app.auth3;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.clicks.SharedClickListener;

import com.ixvano.android.dmenunews.R;

public final class AuthView extends FrameLayout {

    public final TextView messageView;
    public AuthListener listener;

    public AuthView(Context context) {
        super(context, null, 0, 0);
        // Must run before the lookups below, since the ids only exist once the layout is attached.
        inflate(context, R.layout.view_auth, this);

        messageView = findViewById(R.id.auth_message_text);
        EditText idField = findViewById(R.id.auth_id_edit_text);
        EditText passwordField = findViewById(R.id.auth_password_edit_text);
        View startButton = findViewById(R.id.auth_start_button);

        // This local is distinct from the AuthListener field; one shared instance can see both
        // fields.
        FocusHideListener listener = new FocusHideListener(idField, passwordField, context);

        idField.setOnFocusChangeListener(listener);
        passwordField.setOnFocusChangeListener(listener);

        startButton.setOnClickListener(new SharedClickListener(this, idField, passwordField, 2));
    }

    public void setListener(AuthListener listener) {
        this.listener = listener;
    }
}
