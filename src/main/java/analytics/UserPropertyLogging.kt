package analytics

import com.google.android.gms.internal.measurement.y3_2
import com.google.firebase.analytics.FirebaseAnalytics

/** Sets the analytics user property [property] names to the value it holds. */
fun FirebaseAnalytics.logUserProperty(property: y3_2) = setUserProperty(property.userPropertyName(), property.userPropertyValue())
