/*
 * Registers itself in its requester's nodes on attach and removes itself on detach; requester must
 * be set before attach.
 */
package app.focus;

public final class FocusRequesterNode extends modifier.ModifierNodeBase implements FocusTargetMarker {
    public FocusRequester requester;

    @Override
    public final void onAttach() {
        this.requester.nodes.add(this);
    }

    @Override
    public final void onDetach() {
        this.requester.nodes.remove(this);
    }
}
