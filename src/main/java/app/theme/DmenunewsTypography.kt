/*
 * Holds a set of named text styles, each a ParagraphStyle built from a font weight, a font size, a
 * line height and usually a letter spacing. Almost every size goes through
 * AppHelpers.adjustedSizeFor. Line height and letter spacing are mostly derived from the font
 * size: for 14, 1% spacing gives 0.14 and 150% line height gives 21. Some styles also pass
 * PlatformOptions() and LineHeightAdjustment(17, getDefaultFloat()), and these two always appear
 * together. Three styles (thumbnail15135, articleCaption12, articleSmallTitle19) build their line
 * height with AppHelpers.sizeWithUnit instead of adjustedSizeFor.
 */
package app.theme

import app.font.FontWeight
import app.layout.LineHeightAdjustment
import app.support.AppUtils
import app.text2.ParagraphStyle
import app.text2.PlatformOptions
import app.ui4.AppHelpers
import com.bumptech.glide.getDefaultFloat

/**
 * Every property is a constructor parameter with a default, and Kotlin evaluates an omitted
 * default each time the constructor runs. Each new instance therefore calls the AppUtils and
 * AppHelpers helpers again for every style it is not given. Because this is a data class, copy()
 * can swap one style while keeping the rest, and equals compares all of them. Negative spacings
 * keep the same percentage rule: −3% of 14 gives −0.42 and −6% of 9 gives −0.54. articleRegular18
 * sets no fontSize, so its size must come from wherever the style is applied.
 */
data class DmenunewsTypography(
    /**
     * Text size: 10
     * Line height: 100%
     */
    val menu10100: ParagraphStyle = ParagraphStyle(
        fontWeight = AppUtils.lightFontWeight(),
        fontSize = AppHelpers.adjustedSizeFor(10),
        lineHeight = AppHelpers.adjustedSizeFor(10),
        letterSpacing = AppHelpers.adjustedSizeFor(0.1)
    ),

    /** Same as [menu10100] but with platform options and a line height adjustment. */
    val menu10100NoPadding: ParagraphStyle = ParagraphStyle(
        fontWeight = AppUtils.lightFontWeight(),
        fontSize = AppHelpers.adjustedSizeFor(10),
        lineHeight = AppHelpers.adjustedSizeFor(10),
        letterSpacing = AppHelpers.adjustedSizeFor(0.1),
        platformOptions = PlatformOptions(),
        lineHeightAdjustment = LineHeightAdjustment(17, getDefaultFloat())
    ),

    /**
     * Text size: 10,  Letter Spacing: 1%
     * Line height: 100%
     */
    val tagEn10100: ParagraphStyle = ParagraphStyle(
        fontWeight = AppUtils.boldFontWeight(),
        fontSize = AppHelpers.adjustedSizeFor(10),
        lineHeight = AppHelpers.adjustedSizeFor(10),
        letterSpacing = AppHelpers.adjustedSizeFor(0.1)
    ),

    /**
     * Text size: 11,  Letter Spacing: 1%
     * Line height: 10
     */
    val thumbnailSub10120: ParagraphStyle = ParagraphStyle(
        fontWeight = AppUtils.boldFontWeight(),
        fontSize = AppHelpers.adjustedSizeFor(11),
        lineHeight = AppHelpers.adjustedSizeFor(10),
        letterSpacing = AppHelpers.adjustedSizeFor(0.11)
    ),

    /**
     * Text size: 10,  Letter Spacing: 0.11
     * Line height: 100%
     */
    val thumbnailSub10100: ParagraphStyle = ParagraphStyle(
        fontWeight = AppUtils.boldFontWeight(),
        fontSize = AppHelpers.adjustedSizeFor(10),
        lineHeight = AppHelpers.adjustedSizeFor(10),
        letterSpacing = AppHelpers.adjustedSizeFor(0.11)
    ),

    /**
     * Text size: 11,  Letter Spacing: 0
     * Line height: 10
     */
    val thumbnailSubEn11100: ParagraphStyle = ParagraphStyle(
        fontWeight = AppUtils.boldFontWeight(),
        fontSize = AppHelpers.adjustedSizeFor(11),
        lineHeight = AppHelpers.adjustedSizeFor(10),
        letterSpacing = AppHelpers.adjustedSizeFor(0)
    ),

    /**
     * Text size: 12,  Letter Spacing: 1%
     * Line height: 100%
     */
    val adEn12100: ParagraphStyle = ParagraphStyle(
        fontWeight = AppUtils.boldFontWeight(),
        fontSize = AppHelpers.adjustedSizeFor(12),
        lineHeight = AppHelpers.adjustedSizeFor(12),
        letterSpacing = AppHelpers.adjustedSizeFor(0.12)
    ),

    /**
     * Text size: 12,  Letter Spacing: 1%
     * Line height: 100%
     */
    val label12100: ParagraphStyle = ParagraphStyle(
        fontWeight = AppUtils.boldFontWeight(),
        fontSize = AppHelpers.adjustedSizeFor(12),
        lineHeight = AppHelpers.adjustedSizeFor(12),
        letterSpacing = AppHelpers.adjustedSizeFor(0.12)
    ),

    /** Same as [label12100] but with platform options and a line height adjustment. */
    val label12100NoPadding: ParagraphStyle = ParagraphStyle(
        fontWeight = AppUtils.boldFontWeight(),
        fontSize = AppHelpers.adjustedSizeFor(12),
        lineHeight = AppHelpers.adjustedSizeFor(12),
        letterSpacing = AppHelpers.adjustedSizeFor(0.12),
        platformOptions = PlatformOptions(),
        lineHeightAdjustment = LineHeightAdjustment(17, getDefaultFloat())
    ),

    /**
     * Text size: 14,  Letter Spacing: 1%
     * Line height: 100%
     */
    val text14100: ParagraphStyle = ParagraphStyle(
        fontWeight = AppUtils.lightFontWeight(),
        fontSize = AppHelpers.adjustedSizeFor(14),
        lineHeight = AppHelpers.adjustedSizeFor(14),
        letterSpacing = AppHelpers.adjustedSizeFor(0.14)
    ),

    /**
     * Text size: 14
     * Line height: 100%
     */
    val tab14100: ParagraphStyle = ParagraphStyle(
        fontWeight = AppUtils.boldFontWeight(),
        fontSize = AppHelpers.adjustedSizeFor(14),
        lineHeight = AppHelpers.adjustedSizeFor(14),
        letterSpacing = AppHelpers.adjustedSizeFor(0.14)
    ),

    /**
     * Text size: 15,  Letter Spacing: 1%
     * Line height: 135%
     */
    val thumbnail15135: ParagraphStyle = ParagraphStyle(
        fontWeight = AppUtils.boldFontWeight(),
        fontSize = AppHelpers.adjustedSizeFor(15),
        lineHeight = AppHelpers.sizeWithUnit(20.25f, 4294967296L),
        letterSpacing = AppHelpers.adjustedSizeFor(0.15)
    ),

    /**
     * Text size: 16,  Letter Spacing: 1%
     * Line height: 100%
     */
    val button16100: ParagraphStyle = ParagraphStyle(
        fontWeight = AppUtils.boldFontWeight(),
        fontSize = AppHelpers.adjustedSizeFor(16),
        lineHeight = AppHelpers.adjustedSizeFor(16),
        letterSpacing = AppHelpers.adjustedSizeFor(0.16)
    ),

    /**
     * Text size: 14,  Letter Spacing: 1%
     * Line height: 150%
     */
    val baseSmall14150: ParagraphStyle = ParagraphStyle(
        fontWeight = AppUtils.lightFontWeight(),
        fontSize = AppHelpers.adjustedSizeFor(14),
        lineHeight = AppHelpers.adjustedSizeFor(21),
        letterSpacing = AppHelpers.adjustedSizeFor(0.14)
    ),

    /**
     * Text size: 16,  Letter Spacing: 1%
     * Line height: 150%
     */
    val baseRegular16150: ParagraphStyle = ParagraphStyle(
        fontWeight = AppUtils.lightFontWeight(),
        fontSize = AppHelpers.adjustedSizeFor(16),
        lineHeight = AppHelpers.adjustedSizeFor(24),
        letterSpacing = AppHelpers.adjustedSizeFor(0.16)
    ),

    /**
     * Text size: 18,  Letter Spacing: 1%
     * Line height: 150%
     */
    val baseLarge18150: ParagraphStyle = ParagraphStyle(
        fontWeight = AppUtils.lightFontWeight(),
        fontSize = AppHelpers.adjustedSizeFor(18),
        lineHeight = AppHelpers.adjustedSizeFor(27),
        letterSpacing = AppHelpers.adjustedSizeFor(0.18)
    ),

    /**
     * Text size: 12,  Letter Spacing: 1%
     * Line height: 150%
     */
    val baseTitle12150: ParagraphStyle = ParagraphStyle(
        fontWeight = AppUtils.boldFontWeight(),
        fontSize = AppHelpers.adjustedSizeFor(12),
        lineHeight = AppHelpers.adjustedSizeFor(18),
        letterSpacing = AppHelpers.adjustedSizeFor(0.12)
    ),

    /**
     * Text size: 14,  Letter Spacing: 1%
     * Line height: 150%
     */
    val baseTitle14150: ParagraphStyle = ParagraphStyle(
        fontWeight = AppUtils.boldFontWeight(),
        fontSize = AppHelpers.adjustedSizeFor(14),
        lineHeight = AppHelpers.adjustedSizeFor(21),
        letterSpacing = AppHelpers.adjustedSizeFor(0.14)
    ),

    /**
     * Text size: 16,  Letter Spacing: 1%
     * Line height: 150%
     */
    val baseTitle16150: ParagraphStyle = ParagraphStyle(
        fontWeight = AppUtils.boldFontWeight(),
        fontSize = AppHelpers.adjustedSizeFor(16),
        lineHeight = AppHelpers.adjustedSizeFor(24),
        letterSpacing = AppHelpers.adjustedSizeFor(0.16)
    ),

    /**
     * Text size: 18,  Letter Spacing: 1%
     * Line height: 150%
     */
    val baseTitle18150: ParagraphStyle = ParagraphStyle(
        fontWeight = AppUtils.boldFontWeight(),
        fontSize = AppHelpers.adjustedSizeFor(18),
        lineHeight = AppHelpers.adjustedSizeFor(27),
        letterSpacing = AppHelpers.adjustedSizeFor(0.18)
    ),

    /**
     * Text size: 17,  Letter Spacing: 1%
     * Line height: 20
     */
    val policyTitle: ParagraphStyle = ParagraphStyle(
        fontWeight = AppUtils.boldFontWeight(),
        fontSize = AppHelpers.adjustedSizeFor(17),
        lineHeight = AppHelpers.adjustedSizeFor(20),
        letterSpacing = AppHelpers.adjustedSizeFor(0.17)
    ),

    /**
     * Text size: 15,  Letter Spacing: 1%
     * Line height: 20
     */
    val policyBody: ParagraphStyle = ParagraphStyle(
        fontWeight = AppUtils.lightFontWeight(),
        fontSize = AppHelpers.adjustedSizeFor(15),
        lineHeight = AppHelpers.adjustedSizeFor(20),
        letterSpacing = AppHelpers.adjustedSizeFor(0.15)
    ),

    /**
     * Text size: 12,  Letter Spacing: 0.18
     * Line height: 150%
     */
    val articleCaption12: ParagraphStyle = ParagraphStyle(
        fontWeight = AppUtils.boldFontWeight(),
        fontSize = AppHelpers.adjustedSizeFor(12),
        lineHeight = AppHelpers.sizeWithUnit(18.0f, 4294967296L),
        letterSpacing = AppHelpers.adjustedSizeFor(0.18)
    ),

    /**
     * Text size: 19,  Letter Spacing: 1%
     * Line height: 150%
     */
    val articleSmallTitle19: ParagraphStyle = ParagraphStyle(
        fontWeight = AppUtils.boldFontWeight(),
        fontSize = AppHelpers.adjustedSizeFor(19),
        lineHeight = AppHelpers.sizeWithUnit(28.5f, 4294967296L),
        letterSpacing = AppHelpers.adjustedSizeFor(0.19)
    ),

    /**
     * Text size: 16,  Letter Spacing: 1%
     * Line height: 175%
     */
    val articleSubtitle16: ParagraphStyle = ParagraphStyle(
        fontWeight = AppUtils.boldFontWeight(),
        fontSize = AppHelpers.adjustedSizeFor(16),
        lineHeight = AppHelpers.adjustedSizeFor(28),
        letterSpacing = AppHelpers.adjustedSizeFor(0.16)
    ),

    /**
     * Text size: 16,  Letter Spacing: 1%
     * Line height: 175%
     */
    val articleSmall16: ParagraphStyle = ParagraphStyle(
        fontWeight = AppUtils.lightFontWeight(),
        fontSize = AppHelpers.adjustedSizeFor(16),
        lineHeight = AppHelpers.adjustedSizeFor(28),
        letterSpacing = AppHelpers.adjustedSizeFor(0.16)
    ),

    /**
     * Text size: 21,  Letter Spacing: 1%
     * Line height: 150%
     */
    val articleRegularTitle21: ParagraphStyle = ParagraphStyle(
        fontWeight = AppUtils.boldFontWeight(),
        fontSize = AppHelpers.adjustedSizeFor(21),
        lineHeight = AppHelpers.adjustedSizeFor(31.5),
        letterSpacing = AppHelpers.adjustedSizeFor(0.21)
    ),

    /**
     * Text size: 18,  Letter Spacing: 1%
     * Line height: 175%
     */
    val articleRegularSubtitle18: ParagraphStyle = ParagraphStyle(
        fontWeight = AppUtils.boldFontWeight(),
        fontSize = AppHelpers.adjustedSizeFor(18),
        lineHeight = AppHelpers.adjustedSizeFor(31.5),
        letterSpacing = AppHelpers.adjustedSizeFor(0.18)
    ),

    /**
     * Letter Spacing: 0.18, no text size set
     * Line height: 31.5
     */
    val articleRegular18: ParagraphStyle = ParagraphStyle(
        fontWeight = AppUtils.lightFontWeight(),
        lineHeight = AppHelpers.adjustedSizeFor(31.5),
        letterSpacing = AppHelpers.adjustedSizeFor(0.18)
    ),

    /**
     * Text size: 23,  Letter Spacing: 1%
     * Line height: 150%
     */
    val articleLargeTitle23: ParagraphStyle = ParagraphStyle(
        fontWeight = AppUtils.boldFontWeight(),
        fontSize = AppHelpers.adjustedSizeFor(23),
        lineHeight = AppHelpers.adjustedSizeFor(34.5),
        letterSpacing = AppHelpers.adjustedSizeFor(0.23)
    ),

    /**
     * Text size: 20,  Letter Spacing: 1%
     * Line height: 175%
     */
    val articleLargeSubtitle20: ParagraphStyle = ParagraphStyle(
        fontWeight = AppUtils.boldFontWeight(),
        fontSize = AppHelpers.adjustedSizeFor(20),
        lineHeight = AppHelpers.adjustedSizeFor(35),
        letterSpacing = AppHelpers.adjustedSizeFor(0.2)
    ),

    /**
     * Text size: 20,  Letter Spacing: 1%
     * Line height: 175%
     */
    val articleLarge20: ParagraphStyle = ParagraphStyle(
        fontWeight = AppUtils.lightFontWeight(),
        fontSize = AppHelpers.adjustedSizeFor(20),
        lineHeight = AppHelpers.adjustedSizeFor(35),
        letterSpacing = AppHelpers.adjustedSizeFor(0.2)
    ),

    /**
     * Text size: 27,  Letter Spacing: 1%
     * Line height: 150%
     */
    val articleLargeTitle27: ParagraphStyle = ParagraphStyle(
        fontWeight = AppUtils.boldFontWeight(),
        fontSize = AppHelpers.adjustedSizeFor(27),
        lineHeight = AppHelpers.adjustedSizeFor(40.5),
        letterSpacing = AppHelpers.adjustedSizeFor(0.27)
    ),

    /**
     * Text size: 23,  Letter Spacing: 1%
     * Line height: 175%
     */
    val articleLargeSubtitle23: ParagraphStyle = ParagraphStyle(
        fontWeight = AppUtils.boldFontWeight(),
        fontSize = AppHelpers.adjustedSizeFor(23),
        lineHeight = AppHelpers.adjustedSizeFor(40.25),
        letterSpacing = AppHelpers.adjustedSizeFor(0.23)
    ),

    /**
     * Text size: 23,  Letter Spacing: 1%
     * Line height: 175%
     */
    val articleLarge23: ParagraphStyle = ParagraphStyle(
        fontWeight = AppUtils.lightFontWeight(),
        fontSize = AppHelpers.adjustedSizeFor(23),
        lineHeight = AppHelpers.adjustedSizeFor(40.25),
        letterSpacing = AppHelpers.adjustedSizeFor(0.23)
    ),

    /**
     * Text size: 32,  Letter Spacing: 1%
     * Line height: 150%
     */
    val articleXlargeTitle32: ParagraphStyle = ParagraphStyle(
        fontWeight = AppUtils.boldFontWeight(),
        fontSize = AppHelpers.adjustedSizeFor(32),
        lineHeight = AppHelpers.adjustedSizeFor(48),
        letterSpacing = AppHelpers.adjustedSizeFor(0.32)
    ),

    /**
     * Text size: 27,  Letter Spacing: 1%
     * Line height: 175%
     */
    val articleXlargeSubtitle27: ParagraphStyle = ParagraphStyle(
        fontWeight = AppUtils.boldFontWeight(),
        fontSize = AppHelpers.adjustedSizeFor(27),
        lineHeight = AppHelpers.adjustedSizeFor(47.25),
        letterSpacing = AppHelpers.adjustedSizeFor(0.27)
    ),

    /**
     * Text size: 27,  Letter Spacing: 1%
     * Line height: 175%
     */
    val articleXlarge27: ParagraphStyle = ParagraphStyle(
        fontWeight = AppUtils.lightFontWeight(),
        fontSize = AppHelpers.adjustedSizeFor(27),
        lineHeight = AppHelpers.adjustedSizeFor(47.25),
        letterSpacing = AppHelpers.adjustedSizeFor(0.27)
    ),

    /**
     * Text size: 11,
     * Line height: 120%
     */
    val list2LinesXXSmallBold: ParagraphStyle = ParagraphStyle(
        fontWeight = AppUtils.boldFontWeight(),
        fontSize = AppHelpers.adjustedSizeFor(11),
        lineHeight = AppHelpers.adjustedSizeFor(13.2)
    ),

    /**
     * Text size: 11,
     * Line height: 120%
     */
    val list2LinesXXSmallEL: ParagraphStyle = ParagraphStyle(
        fontWeight = AppUtils.lightFontWeight(),
        fontSize = AppHelpers.adjustedSizeFor(11),
        lineHeight = AppHelpers.adjustedSizeFor(13.2)
    ),

    /**
     * Text size: 14,  Letter Spacing: 1%
     * Line height: 135%
     */
    val keyword14: ParagraphStyle = ParagraphStyle(
        fontWeight = AppUtils.boldFontWeight(),
        fontSize = AppHelpers.adjustedSizeFor(14),
        lineHeight = AppHelpers.adjustedSizeFor(18.9),
        letterSpacing = AppHelpers.adjustedSizeFor(0.14)
    ),

    /**
     * Text size: 16,  Letter Spacing: 1%
     * Line height: 125%
     * Font weight: 700
     */
    val toolbarTitle16: ParagraphStyle = ParagraphStyle(
        fontWeight = FontWeight(700),
        fontSize = AppHelpers.adjustedSizeFor(16),
        lineHeight = AppHelpers.adjustedSizeFor(20),
        letterSpacing = AppHelpers.adjustedSizeFor(0.16)
    ),

    /**
     * Text size: 16,  Letter Spacing: 1%
     * Line height: 100%
     */
    val rank16100: ParagraphStyle = ParagraphStyle(
        fontWeight = AppUtils.boldFontWeight(),
        fontSize = AppHelpers.adjustedSizeFor(16),
        lineHeight = AppHelpers.adjustedSizeFor(16),
        letterSpacing = AppHelpers.adjustedSizeFor(0.16)
    ),

    /**
     * Text size: 13,  Letter Spacing: 1%
     * Line height: 100%
     */
    val movieEn13100: ParagraphStyle = ParagraphStyle(
        fontWeight = AppUtils.boldFontWeight(),
        fontSize = AppHelpers.adjustedSizeFor(13),
        lineHeight = AppHelpers.adjustedSizeFor(13),
        letterSpacing = AppHelpers.adjustedSizeFor(0.13)
    ),

    /**
     * Text size: 16,  Letter Spacing: 1%
     * Line height: 100%
     */
    val btn16100: ParagraphStyle = ParagraphStyle(
        fontWeight = AppUtils.boldFontWeight(),
        fontSize = AppHelpers.adjustedSizeFor(16),
        lineHeight = AppHelpers.adjustedSizeFor(16),
        letterSpacing = AppHelpers.adjustedSizeFor(0.16)
    ),

    /**
     * Text size: 14, Letter Spacing: -3%, Line-height: 100%, Weight: 700
     */
    val dpointTopNumber: ParagraphStyle = ParagraphStyle(
        fontWeight = FontWeight.W700,
        fontSize = AppHelpers.adjustedSizeFor(14),
        lineHeight = AppHelpers.adjustedSizeFor(14),
        letterSpacing = AppHelpers.adjustedSizeFor(-0.42),
        platformOptions = PlatformOptions(),
        lineHeightAdjustment = LineHeightAdjustment(17, getDefaultFloat())
    ),

    /**
     * Text size: 11, Line-height: 100%, Weight: 700
     */
    val dpointTopP: ParagraphStyle = ParagraphStyle(
        fontWeight = FontWeight.W700,
        fontSize = AppHelpers.adjustedSizeFor(11),
        lineHeight = AppHelpers.adjustedSizeFor(11),
        platformOptions = PlatformOptions(),
        lineHeightAdjustment = LineHeightAdjustment(17, getDefaultFloat())
    ),

    /**
     * Text size: 11, Letter Spacing: -3%, Line-height: 100%, Weight: 700
     */
    val dpointBottomNumber: ParagraphStyle = ParagraphStyle(
        fontWeight = FontWeight.W700,
        fontSize = AppHelpers.adjustedSizeFor(11),
        lineHeight = AppHelpers.adjustedSizeFor(11),
        letterSpacing = AppHelpers.adjustedSizeFor(-0.32999999999999996),
        platformOptions = PlatformOptions(),
        lineHeightAdjustment = LineHeightAdjustment(17, getDefaultFloat())
    ),

    /**
     * Text size: 9, Letter Spacing: -6%, Line-height: 100%
     */
    val dpointBottomText: ParagraphStyle = ParagraphStyle(
        fontWeight = AppUtils.boldFontWeight(),
        fontSize = AppHelpers.adjustedSizeFor(9),
        lineHeight = AppHelpers.adjustedSizeFor(9),
        letterSpacing = AppHelpers.adjustedSizeFor(-0.54),
        platformOptions = PlatformOptions(),
        lineHeightAdjustment = LineHeightAdjustment(17, getDefaultFloat())
    ),

    /**
     * Text size: 9, Letter Spacing: 1%, Line-height: 10
     */
    val lotteryText: ParagraphStyle = ParagraphStyle(
        fontWeight = AppUtils.lightFontWeight(),
        fontSize = AppHelpers.adjustedSizeFor(9),
        lineHeight = AppHelpers.adjustedSizeFor(10),
        letterSpacing = AppHelpers.adjustedSizeFor(0.09),
        platformOptions = PlatformOptions(),
        lineHeightAdjustment = LineHeightAdjustment(17, getDefaultFloat())
    ),

    /**
     * Text size: 20, Letter Spacing: 1%, Line-height: 100%
     */
    val missionClearText: ParagraphStyle = ParagraphStyle(
        fontWeight = AppUtils.boldFontWeight(),
        fontSize = AppHelpers.adjustedSizeFor(20),
        lineHeight = AppHelpers.adjustedSizeFor(20),
        letterSpacing = AppHelpers.adjustedSizeFor(0.2),
        platformOptions = PlatformOptions(),
        lineHeightAdjustment = LineHeightAdjustment(17, getDefaultFloat())
    ),

    /**
     * Text size: 12, Letter Spacing: 1%, Line-height: 120%
     */
    val missionButtonText: ParagraphStyle = ParagraphStyle(
        fontWeight = AppUtils.boldFontWeight(),
        fontSize = AppHelpers.adjustedSizeFor(12),
        lineHeight = AppHelpers.adjustedSizeFor(14.4),
        letterSpacing = AppHelpers.adjustedSizeFor(0.12),
        platformOptions = PlatformOptions(),
        lineHeightAdjustment = LineHeightAdjustment(17, getDefaultFloat())
    ),

    val sportsSubtabOn11100: ParagraphStyle = ParagraphStyle(
        fontWeight = AppUtils.boldFontWeight(),
        fontSize = AppHelpers.adjustedSizeFor(11),
        lineHeight = AppHelpers.adjustedSizeFor(11),
        letterSpacing = AppHelpers.adjustedSizeFor(0),
    ),

    val sportsSubtabOff11100: ParagraphStyle = ParagraphStyle(
        fontWeight = AppUtils.lightFontWeight(),
        fontSize = AppHelpers.adjustedSizeFor(11),
        lineHeight = AppHelpers.adjustedSizeFor(11),
        letterSpacing = AppHelpers.adjustedSizeFor(0),
    ),

    val tab12100: ParagraphStyle = ParagraphStyle(
        fontWeight = AppUtils.boldFontWeight(),
        fontSize = AppHelpers.adjustedSizeFor(12),
        lineHeight = AppHelpers.adjustedSizeFor(12),
        letterSpacing = AppHelpers.adjustedSizeFor(0),
    ),
)
