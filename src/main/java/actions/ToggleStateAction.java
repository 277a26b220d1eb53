package actions;

import app.state.z0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Writes fixed values into the two held holders, chosen by kind; any kind other than 0 or 1 takes
 * the default branch.
 */
public final class ToggleStateAction implements Function0 {
    public final int kind;
    public final z0_2 state;
    public final z0_2 flag;

    public ToggleStateAction(z0_2 mutableValue, z0_2 mutableValue2, int kind) {
        this.kind = kind;
        this.state = mutableValue;
        this.flag = mutableValue2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(RegisterOpeningResultContinuation.INSTANCE);
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                // state must hold a Boolean here or the cast throws; the chosen instance is
                // written to flag, not state.
                Object next = ((Boolean) this.state.getValue()).booleanValue() ? AdMoviePlayer.INSTANCE : DialogButtonListener.INSTANCE;
                this.flag.setValue(next);
                return Unit.INSTANCE;
            default:
                this.state.setValue(AdMoviePlayer.INSTANCE);
                this.flag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
