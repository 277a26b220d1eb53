/*
 * Captures a repository, an article service and per-request values (timestamp, category id,
 * category list, query and enabled flag), and on invoke combines them with eight of the
 * repository's own fields to build a CategoryTimelinePagingSource. The repository fields are read
 * when invoke runs, not at construction, so changes made to them between the two are seen by the
 * new source.
 */
package app.content;

import ads.request.states.CategoryTimelinePagingSource;
import api.ArticleService;
import app.tabs2.CategoryId;
import kotlin.jvm.functions.Function0;

import java.util.List;

/**
 * Every invoke builds a new CategoryTimelinePagingSource, so sources are never shared between calls.
 */
public final class SearchSessionFactory implements Function0 {

    public final MarketingRepository marketingRepository;

    public final ArticleService articleService;

    public final long timestamp;

    public final CategoryId categoryId;

    /**
     * The list is stored as given, not copied, so later changes by its owner reach every source
     * built afterwards.
     */
    public final List categories;

    public final String query;

    public final boolean enabled;

    public SearchSessionFactory(MarketingRepository marketingRepository, ArticleService articleService, long timestamp, CategoryId categoryId, List categories, String query, boolean enabled) {
        this.marketingRepository = marketingRepository;
        this.articleService = articleService;
        this.timestamp = timestamp;
        this.categoryId = categoryId;
        this.categories = categories;
        this.query = query;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        MarketingRepository marketingRepository = this.marketingRepository;
        // Arguments are positional and must match CategoryTimelinePagingSource's parameter order exactly.
        return new CategoryTimelinePagingSource(marketingRepository.userTabDao, this.articleService, marketingRepository.responseMapper, marketingRepository.timelineCache, this.timestamp, marketingRepository.cookieManagerHolder, this.categoryId, this.categories, this.query, marketingRepository.emptyStringStateHolder, marketingRepository.remoteConfigRepository, marketingRepository.firebaseAnalytics, marketingRepository.apiConfig, this.enabled);
    }
}
