package analytics.appsflyer

/** The AppsFlyer data the listener is given; the listener reads none of it. */
class AppsFlyerDataStore
