/*
 * Immutable snapshot of the tab pager screen for TabPagerUiState: tab lists, titles and unvisited
 * indexes, the target page and its id, tutorial, dialog and login flags, and callbacks the UI
 * calls when a page settles, when the paging flag resets and on dispose.
 */
package app.home

import app.badge.flow.i1_2
import app.keyword.model.KeywordRecommendDialogData
import r60.e_2

/**
 * As a data class, equals compares the lambdas too, so equal flags with new callback instances
 * give unequal states.
 */
data class TabPageState(
    val tabList: e_2<*>,
    val tabTitles: e_2<*>,
    val unvisitedTabIndexes: e_2<*>,
    val targetPage: Int,
    val targetPageId: String,
    val onSettledPage: (page: Int) -> Unit,
    val isPagingSameTabId: Boolean,
    val resetIsPagingSameTabId: () -> Unit,
    val onDispose: () -> Unit,
    val showRequestPushPermissionDialog: Boolean,
    val showTabSortTutorial: Boolean,
    val showLoginTutorial: Boolean,
    val isLogin: Boolean,
    val forceTabScrollTargetPage: i1_2<Int>,
    val showDAccountLoginDialog: Boolean,
    val keywordRecommendDialogData: KeywordRecommendDialogData?
) : TabPagerUiState {
    /**
     * Prints with the label Ideal rather than TabPageState, listing every property in declaration
     * order. Lambdas show only their default function string.
     */
    override fun toString(): String =
        "Ideal(tabList=$tabList, tabTitles=$tabTitles, unvisitedTabIndexes=$unvisitedTabIndexes, " +
            "targetPage=$targetPage, targetPageId=$targetPageId, onSettledPage=$onSettledPage, " +
            "isPagingSameTabId=$isPagingSameTabId, resetIsPagingSameTabId=$resetIsPagingSameTabId, " +
            "onDispose=$onDispose, showRequestPushPermissionDialog=$showRequestPushPermissionDialog, " +
            "showTabSortTutorial=$showTabSortTutorial, showLoginTutorial=$showLoginTutorial, " +
            "isLogin=$isLogin, forceTabScrollTargetPage=$forceTabScrollTargetPage, " +
            "showDAccountLoginDialog=$showDAccountLoginDialog, " +
            "keywordRecommendDialogData=$keywordRecommendDialogData)"
}
