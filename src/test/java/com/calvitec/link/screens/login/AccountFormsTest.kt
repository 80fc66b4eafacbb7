package com.calvitec.link.screens.login

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.calvitec.link.R
import com.calvitec.link.main.di.navigation.CiceroneFactory
import com.calvitec.link.main.features.user.interactor.IsEmailValidInteractor
import com.calvitec.link.main.features.user.interactor.IsPasswordValidInteractor
import com.calvitec.link.main.features.user.interactor.LoginInteractor
import com.calvitec.link.main.features.user.interactor.SignupInteractor
import com.calvitec.link.main.features.user.model.User
import com.calvitec.link.main.navigation.Navigation
import com.calvitec.link.screens.TestLogger
import com.calvitec.link.screens.login.login.LoginViewModel
import com.calvitec.link.screens.login.signup.SignupViewModel
import com.zalrivex.harmony.kotlin.android.helpers.LocalizedStrings
import com.zalrivex.harmony.kotlin.core.domain.interactor.PutInteractor
import com.zalrivex.harmony.kotlin.core.repository.datasource.PutDataSource
import com.zalrivex.harmony.kotlin.core.repository.datasource.toPutRepository
import com.zalrivex.harmony.kotlin.core.repository.query.Query
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ru.terrakok.cicerone.Router

/** The login and signup forms: which input enables them, which errors they show. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountFormsTest {

    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val strings = LocalizedStrings(RuntimeEnvironment.getApplication())
    private val navigation = Navigation(Router(), CiceroneFactory(), TestLogger)
    private val failingServer = PutInteractor(scope, object : PutDataSource<User> {
        override suspend fun put(query: Query, value: User?): User = throw IllegalStateException("401")
        override suspend fun putAll(query: Query, value: List<User>?): List<User> = throw IllegalStateException("401")
    }.toPutRepository())

    @Test
    fun loginIsEnabledByAValidEmailAndAPasswordAndShowsWhyItFailed() = runBlocking {
        val viewModel = LoginViewModel(navigation, LoginInteractor(failingServer, failingServer, TestLogger, scope),
            IsEmailValidInteractor(scope), strings, TestLogger)
        val state = { viewModel.viewState.value!! }
        assertFalse(state().loginEnabled)

        viewModel.email = "someone@"
        assertEquals(strings[R.string.ls_login_error_invalid_email], state().emailError)
        viewModel.password = "secret"
        assertFalse(state().loginEnabled)
        viewModel.email = "someone@example.com"
        assertNull(state().emailError)
        assertTrue(state().loginEnabled)

        viewModel.performLogin(false)
        ShadowLooper.idleMainLooper()
        assertEquals(strings[R.string.ls_login_error], viewModel.errors.value?.second)
        assertEquals(false, viewModel.loginDone.value)
        assertFalse(state().loading)
    }

    @Test
    fun signupIsEnabledOnlyWhenEveryFieldIsValid() {
        val viewModel = SignupViewModel(SignupInteractor(failingServer, failingServer, TestLogger, scope), navigation,
            TestLogger, IsEmailValidInteractor(scope), IsPasswordValidInteractor(scope), strings)
        val state = { viewModel.viewState.value!! }

        viewModel.email = "someone@example.com"
        viewModel.user = "Ann"
        assertFalse(state().cansignup)
        viewModel.lastName = "Smith"
        viewModel.password = "short"
        assertEquals(strings[R.string.ls_signup_error_password_lenght], state().passwordError)
        assertFalse(state().cansignup)
        viewModel.password = "long enough"
        assertTrue(state().cansignup)

        viewModel.user = ""
        assertEquals("Name field must not be empty", state().nameError)
        assertFalse(state().cansignup)
        viewModel.user = "Ann"
        viewModel.email = "someone"
        assertEquals(strings[R.string.ls_login_error_invalid_email], state().emailError)
        assertFalse(state().cansignup)
    }
}
