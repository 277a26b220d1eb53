/*
 * Holds no state or logic of its own; an empty ViewModel for the about screen.
 */
package com.ixvano.android.dmenunews.ui.feature.about

import androidx.lifecycle.ViewModel

class AboutViewModel : ViewModel()
