package com.calvitec.link.main.features.user

import android.app.Application
import com.calvitec.link.main.features.user.interactor.IsEmailValidInteractor
import com.calvitec.link.main.features.user.interactor.IsPasswordValidInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The sign-up and login form checks (the e-mail pattern is Android's).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ValidationTest {

    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @Test
    fun `an e-mail needs an address pattern and cannot be empty`() = runBlocking {
        val isEmailValid = IsEmailValidInteractor(scope)
        assertEquals(IsEmailValidInteractor.Result.VALID, isEmailValid("rider@example.com"))
        assertEquals(IsEmailValidInteractor.Result.INVALID, isEmailValid("rider.example.com"))
        assertEquals(IsEmailValidInteractor.Result.INVALID, isEmailValid("rider@"))
        assertEquals(IsEmailValidInteractor.Result.INVALID, isEmailValid(""))
    }

    @Test
    fun `a password of 1 to 7 characters is too short, an empty one is not flagged`() = runBlocking {
        val isPasswordValid = IsPasswordValidInteractor(scope)
        assertEquals(IsPasswordValidInteractor.Result.LESS_THAN_8_CHARACTERS, isPasswordValid("abcdefg"))
        assertEquals(IsPasswordValidInteractor.Result.VALID, isPasswordValid("abcdefgh"))
        assertEquals(IsPasswordValidInteractor.Result.VALID, isPasswordValid(""))
    }
}
