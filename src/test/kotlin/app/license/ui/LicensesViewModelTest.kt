package app.license.ui

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.libs.LibsHolder
import com.mikepenz.aboutlibraries.Libs
import com.mikepenz.aboutlibraries.util.withContext
import license.LicenseRepositoryHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The licence screen's list: the libraries of the app's licence data, each with its developers and licence names. */
@RunWith(RobolectricTestRunner::class)
class LicensesViewModelTest {

    private val application: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun loadsTheLibrariesWithDevelopersAndLicences() {
        val libs = Libs.Builder().withContext(application).build()
        val viewModel = LicensesViewModel(LicenseRepositoryHolder(LibsHolder(libs)))

        assertEquals(Loaded, viewModel.result.value)
        val okHttp = viewModel.licenses.value.single { it.name == "OkHttp" }
        assertEquals("Square, Inc.", okHttp.author)
        assertEquals("Apache License 2.0", okHttp.license)
        // Two licences are joined with the default separator.
        val glide = viewModel.licenses.value.single { it.name == "Glide" }
        assertTrue(glide.license.contains(", "))
    }
}
