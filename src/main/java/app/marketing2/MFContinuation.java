/*
 * Carries the suspended state of MarketingMissionRepository.acceptAchievements, with slots for
 * lists, an iterator and the current MissionAchievement. q stores the resumed value in resultValue
 * and sets label's sign bit. It returns whatever acceptAchievements returns as is, without the r_2
 * wrapping the other repository frames apply.
 */
package app.marketing2;

import com.ixvano.android.dmenunews.data.marketing.model.sdkporting.MissionAchievement;

import java.util.Iterator;
import java.util.List;

public final class MFContinuation extends o30.c_2 {

    public List achievements;
    public MissionAchievement achievement;
    public final MarketingMissionRepository owner;
    public Object result;
    public Object resultValue;
    public int label;
    public MarketingMissionRepository secondOwner;
    public Iterator iterator;
    public List items;

    public MFContinuation(MarketingMissionRepository owner, o30.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object q(Object result) {
        this.resultValue = result;
        this.label = this.label | Integer.MIN_VALUE;
        return this.owner.acceptAchievements(null, null, this);
    }
}
