/*
 * Routes a checked-change event by `kind`: kind 0 stores the new checked state in a `Credentials`
 * object's `skipAskAgain` flag, and any other kind forwards the event to the listener held by a
 * `Chip`, when one is set.
 */
package app.auth;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class CheckedChangeRouter implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public CheckedChangeRouter(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Typed as `KeyEvent.Callback` so one field can hold either target; it is cast per kind on
     * each event.
     */
    public final KeyEvent.Callback target;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (this.kind) {
            case 0 ->
                    ((Credentials) this.target).skipAskAgain = isChecked;
            default -> {
                Chip chip = (Chip) this.target;
                CompoundButton.OnCheckedChangeListener _onCheckedChangeListener = chip.T;
                if (_onCheckedChangeListener != null) {
                    _onCheckedChangeListener.onCheckedChanged(button, isChecked);
                }
            }
        }
    }
}
