/*
 * Supplies the fixed list of ranking tabs as pairs of an id and a Japanese name.
 */
package news.category;

import app.ranking.tabs.RankingTabIdNamePair;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class NewsCategories {

    /**
     * Builds a new list on every call, with ten pairs in a fixed order that starts with all and
     * ends with politics, so index positions stay the same between calls.
     */
    public List<RankingTabIdNamePair> categories() {
        return CollectionsKt.listOf(new RankingTabIdNamePair[]{
                new RankingTabIdNamePair("all", "すべて"),
                new RankingTabIdNamePair("entertainment", "エンタメ"),
                new RankingTabIdNamePair("sports", "スポーツ"),
                new RankingTabIdNamePair("world", "国際・科学"),
                new RankingTabIdNamePair("trend", "トレンド"),
                new RankingTabIdNamePair("life", "暮らし"),
                new RankingTabIdNamePair("nation", "社会"),
                new RankingTabIdNamePair("region", "地域"),
                new RankingTabIdNamePair("business", "経済"),
                new RankingTabIdNamePair("politics", "政治")
        });
    }
}
