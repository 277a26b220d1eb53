package com.ixvano.android.dmenunews.ui.feature.keyword

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The pickup keywords screen, started through the app's graph, lists the backend's keywords for the searched word. */
@RunWith(RobolectricTestRunner::class)
class PickupKeywordsActivityTest {

    @Test
    fun searchingAWordListsTheMatchingKeywords() = assertSearchListsMatchingKeywords(PickupKeywordsActivity::class.java)
}
