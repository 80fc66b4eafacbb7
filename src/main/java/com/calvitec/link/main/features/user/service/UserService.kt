/*
 * Retrofit endpoints that POST the login and signup bodies to paths relative to the base URL,
 * suspending until each response is converted into a UserEntity.
 */
package com.calvitec.link.main.features.user.service

import com.calvitec.link.main.features.user.datasource.SignupBody
import com.calvitec.link.main.features.user.entity.UserEntity
import com.calvitec.link.main.features.user.query.UserLoginQuery
import retrofit2.http.Body
import retrofit2.http.POST

interface UserService {

    @POST("login")
    suspend fun login(@Body query: UserLoginQuery): UserEntity

    @POST("users")
    suspend fun register(@Body query: SignupBody): UserEntity

}
