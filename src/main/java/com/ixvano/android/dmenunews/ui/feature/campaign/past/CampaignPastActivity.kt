/*
 * Compose activity for past campaigns: it takes the page URL from the intent and hands it, along
 * with the activity, to ScreenContentLambda as screen content.
 */
package com.ixvano.android.dmenunews.ui.feature.campaign.past

import analytics.AnalyticsService

import android.os.Bundle

import baseactivity.BaseComposeActivity

import composelambda.ScreenContentLambda

import d.e_2

import fontsize.GetArticleFontSizeUseCase

import javax.inject.Inject

import z0.c_2

class CampaignPastActivity : BaseComposeActivity(2) {
    @Inject
    lateinit var appConfig: GetArticleFontSizeUseCase

    @Inject
    lateinit var analyticsService: AnalyticsService

    companion object

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a "url" extra, a fixed campaign list page is loaded.
        val url = intent.getStringExtra("url") ?: "https://news.example/promotion/cplist.html"

        e_2.a(this, c_2(-297790983, ScreenContentLambda(this, 21, url), true))
    }
}
