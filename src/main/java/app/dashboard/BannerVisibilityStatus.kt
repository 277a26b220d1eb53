package app.dashboard

/** Whether the top tab's coupon banner may show (DISPLAYABLE) or was closed. */
enum class BannerVisibilityStatus { DISPLAYABLE, CLOSED }
