/*
 * Callback whose a method sets the held state flag to false. The owner passed to the constructor
 * is not stored. Every kind, including values outside 0 to 6, does the same reset, so calling it
 * twice has the same effect as calling it once.
 */
package app.coroutines;

public final class ResetFlagCallback implements z5.c_2 {
    public final j1.z0_2 flag;
    public final int kind;

    public ResetFlagCallback(z5.d_2 owner, j1.z0_2 flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void a() {
        switch (kind) {
            case 0: {
                flag.setValue(Boolean.FALSE);
                return;
            }
            case 1: {
                 flag.setValue(Boolean.FALSE);
                return;
            }
            case 2: {
                 flag.setValue(Boolean.FALSE);
                return;
            }
            case 3: {
                 flag.setValue(Boolean.FALSE);
                return;
            }
            case 4: {
                 flag.setValue(Boolean.FALSE);
                return;
            }
            case 5: {
                 flag.setValue(Boolean.FALSE);
                return;
            }
            case 6: {
                 flag.setValue(Boolean.FALSE);
                return;
            }
            default: {
                 flag.setValue(Boolean.FALSE);
                return;
            }

        }

    }
}
