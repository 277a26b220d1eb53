/*
 * Supplies the push-type event "push_campaign" through the shared INSTANCE, with no state.
 */
package app.screen;

public final class PushCampaign extends PushType {
    public static final PushCampaign INSTANCE = new PushCampaign();

    @Override
    public String getEventName() {
        return "push_campaign";
    }

    /**
     * Any PushCampaign equals any other, so one hash constant serves every instance.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PushCampaign)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return -341646420;
    }

    @Override
    public String toString() {
        return "PushCampaign";
    }
}
