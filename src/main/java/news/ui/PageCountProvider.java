/*
 * Builds a Pair of two Integers on demand from padding and loadingIndicator. Every kind runs the
 * same code, so kind does not affect the result. The first value is one more than what
 * kotlin.collections.b0_2.g returns for the k of padding.g(). The second is loadingIndicator.c(),
 * read afterwards.
 */
package news.ui;

import render.adapters.v_2;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import s8.b_2;

// (보이는 항목 수, 전체 개수) 쌍을 만든다. 모든 kind 가 같은 값을 돌려준다.
public final class PageCountProvider implements Function0 {
    /**
     * Stored, but only used to pick among branches that all compute the same pair.
     */
    public final int kind;
    public final v_2 padding;
    public final b_2 loadingIndicator;

    public PageCountProvider(v_2 contentPadding, b_2 loadingIndicator, int i) {
        this.kind = i;
        this.padding = contentPadding;
        this.loadingIndicator = loadingIndicator;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Example: if g returns 4, the pair's first value is 5. The addition is int
                // arithmetic, so a result of Integer.MAX_VALUE would wrap to Integer.MIN_VALUE.
                Integer shown = kotlin.collections.b0_2.g(this.padding.g().k) + 1;
                Integer count = this.loadingIndicator.c();
                return new Pair(shown, count);
            case 1:
                Integer shown2 = kotlin.collections.b0_2.g(this.padding.g().k) + 1;
                Integer count2 = this.loadingIndicator.c();
                return new Pair(shown2, count2);
            case 2:
                Integer shown3 = kotlin.collections.b0_2.g(this.padding.g().k) + 1;
                Integer count3 = this.loadingIndicator.c();
                return new Pair(shown3, count3);
            case 3:
                Integer shown4 = kotlin.collections.b0_2.g(this.padding.g().k) + 1;
                Integer count4 = this.loadingIndicator.c();
                return new Pair(shown4, count4);
            case 4:
                Integer shown5 = kotlin.collections.b0_2.g(this.padding.g().k) + 1;
                Integer count5 = this.loadingIndicator.c();
                return new Pair(shown5, count5);
            case 5:
                Integer shown6 = kotlin.collections.b0_2.g(this.padding.g().k) + 1;
                Integer count6 = this.loadingIndicator.c();
                return new Pair(shown6, count6);
            // Covers every kind outside 0 to 5 with the same pair.
            default:
                Integer shown7 = kotlin.collections.b0_2.g(this.padding.g().k) + 1;
                Integer count7 = this.loadingIndicator.c();
                return new Pair(shown7, count7);
        }
    }
}
