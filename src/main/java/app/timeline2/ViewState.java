/*
 * Abstract base carrying one public, mutable UserTab field that stays null until assigned.
 */
package app.timeline2;

import app.ranking.UserTab;

public abstract class ViewState {
    public UserTab state;
}
