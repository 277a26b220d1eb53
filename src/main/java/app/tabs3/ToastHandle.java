/*
 * Contract for a toast: the message it displays, plus show and dismiss calls.
 */
package app.tabs3;

import app.text.TextResource;

public interface ToastHandle {
    TextResource getMessage();
    void show();
    void dismiss();
}
