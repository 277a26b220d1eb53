/*
 * Makes one category request tagged with "android" and the app and OS versions, then maps its
 * three lists into TabCategoryGroups: tabs with nested sub-tabs, keywords and providers. Each item
 * uses only the first entry of its data list. Every photo list goes through PhotoItemMapper at a
 * 4:3 ratio, with a null list treated as empty. Any exception, including first() on an empty data
 * list, becomes a failed Result and prints its stack trace.
 */
package news.category

import app.photo.PhotoItemMapper
import app.repository.TabCategoryRepository
import app.tabs.Icon2
import app.tabs.KeywordCategory
import app.tabs.ProviderCategory
import app.tabs.SubCategoryPhoto
import app.tabs.SubTabCategory
import app.tabs.TabCategory
import app.tabs.TabCategoryGroups
import app.tabs.TabCategoryId
import app.tabs.TabKeywordCategoryId
import app.tabs.TabSubCategoryId
import app.config3.AppVersion
import app.tabs2.PhotoAspectRatio
import media.json.ApiConfig
import category.api.TabCategoryApi

class TabCategoryFetcher(
    private val apiConfig: ApiConfig,
    private val tabCategoryApiService: TabCategoryApi,
    private val photoResponseToPhotoMapper: PhotoItemMapper,
): TabCategoryRepository {
    override suspend fun fetchTabCategories(): Result<TabCategoryGroups> = runCatching {

        // The request carries no category argument, so this single call supplies all three groups.
        val response = tabCategoryApiService.fetchCategories(
            os = "android",
            appVersion = AppVersion.appVersion,
            osVersion = AppVersion.osVersion,
        )
        TabCategoryGroups(
            tabs = response.categories.map { categoryResponse ->
                val tabData = categoryResponse.data.first()
                TabCategory(
                    id = TabCategoryId(tabData.id),
                    type = tabData.type ?: "",
                    action = tabData.action,
                    url = tabData.url,
                    timestamp = tabData.timestamp,
                    title = tabData.title,
                    summary = tabData.summary,
                    photos = photoResponseToPhotoMapper.collectPhotoItems(tabData.photos ?: listOf(), PhotoAspectRatio.RATIO_4_3),
                    icon = Icon2(
                        url = tabData.icon?.url,
                        backgroundColor = tabData.icon?.backgroundColor,
                    ),
                    subTabCategories = tabData.subs.map { subCategoryResponse ->
                        val subTabData = subCategoryResponse.data.first()
                        SubTabCategory(
                            id = TabSubCategoryId(subTabData.id),
                            type = subTabData.type ?: "",
                            action = subTabData.action,
                            url = subTabData.url,
                            timestamp = subTabData.timestamp,
                            title = subTabData.title,
                            summary = subTabData.summary,
                            photos = photoResponseToPhotoMapper.collectPhotoItems(subTabData.photos ?: listOf(), PhotoAspectRatio.RATIO_4_3).map { photoItem ->
                                SubCategoryPhoto(
                                    url = photoItem.url,
                                    text = photoItem.title,
                                )
                            }
                        )
                    }
                )
            },
            keywords = response.keywords.map { keywordResponse ->
                val keywordData = keywordResponse.data.first()
                // Unlike tabs, the keyword type is passed through as is, with no empty-string
                // default.
                KeywordCategory(
                    id = TabKeywordCategoryId(keywordData.id),
                    type = keywordData.type,
                    action =  keywordData.action,
                    url = keywordData.url,
                    title =  keywordData.title,
                    photos = photoResponseToPhotoMapper.collectPhotoItems(keywordData.photos ?: listOf(), PhotoAspectRatio.RATIO_4_3),
                )
            },
            providers = response.providers.map { mediaResponse ->
                // 'data' の最初の要素を取得
                val mediaData = mediaResponse.data.first()
                ProviderCategory(
                    id = TabCategoryId(mediaData.id ?: ""),
                    url = mediaData.url,
                    title = mediaData.title ?: "",
                    summary = mediaData.summary,
                    photos = photoResponseToPhotoMapper.collectPhotoItems(mediaData.photos ?: listOf(), PhotoAspectRatio.RATIO_4_3)
                )
            }
        )
    }.onFailure { e ->
        e.printStackTrace()
    }
}
