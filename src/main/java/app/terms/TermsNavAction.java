package app.terms;

import com.ixvano.android.dmenunews.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import n8.a0_2;

import y2.h1_2;

public final class TermsNavAction implements Function0 {
    public final int caseIndex;
    public final h1_2 fragment;


    public TermsNavAction(h1_2 fragment, int i) {
        this.caseIndex = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Index 0 returns Boolean.TRUE, and every other index navigates with action_intro_to_terms
        // and returns Unit, so callers must accept either result type.
        switch (caseIndex) {
            case 0: {
                com.bumptech.glide.d_2.B(fragment).a();
                return Boolean.TRUE;
            }
            default: {
                a0_2 navController = com.bumptech.glide.d_2.B(fragment);
                com.bumptech.glide.f_2.k0(navController, new n8.a_2(R.id.action_intro_to_terms));
                return Unit.INSTANCE;
            }
        }
    }
}
