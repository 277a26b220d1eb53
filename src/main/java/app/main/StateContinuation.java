package app.main;

/**
 * Holds the progress of awaitInitialLoad across a suspension. q stores the result and re-enters
 * that method with this object.
 */
public final class StateContinuation extends o30.c_2 {
    public final MainViewModel owner;
    public MainViewModel source;
    public Object result;
    public int label;

    public StateContinuation(MainViewModel mainViewModel, o30.c_2 continuation) {
        super(continuation);
        this.owner = mainViewModel;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // The sign bit tells the suspend function that it is being resumed.
        this.label |= 0x80000000;
        // Passing this continuation back lets the method pick up at label instead of starting
        // over.
        return this.owner.awaitInitialLoad(this);
    }
}
