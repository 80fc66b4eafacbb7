/*
 * Sends user writes to the network. put picks the remote call by the runtime type of the query: a
 * login query goes to the login request, and a signup query is first turned into a registration
 * body. Any other query type throws QueryNotSupportedException.
 */
package com.calvitec.link.main.features.user.datasource

import com.calvitec.link.main.features.user.entity.UserEntity
import com.calvitec.link.main.features.user.mapper.toRequestBody
import com.calvitec.link.main.features.user.query.UserLoginQuery
import com.calvitec.link.main.features.user.query.UserSignupQuery
import com.calvitec.link.main.features.user.service.UserService
import com.zalrivex.harmony.kotlin.core.repository.datasource.PutDataSource
import com.zalrivex.harmony.kotlin.core.repository.error.QueryNotSupportedException
import com.zalrivex.harmony.kotlin.core.repository.query.Query

import javax.inject.Inject

class UserNetworkDataSource @Inject constructor(private val userService: UserService) :
        PutDataSource<UserEntity> {

    override suspend fun put(query: Query, value: UserEntity?) =
            if (query is UserLoginQuery) {
                // The login query object itself is handed to the service as the request.
                userService.login(query)
            } else if (query is UserSignupQuery) {
                // The signup query must be converted first, because the register call takes a
                // request body.
                userService.register(query.toRequestBody())

            } else {
                throw QueryNotSupportedException()
            }

    override suspend fun putAll(query: Query, value: List<UserEntity>?) =
            TODO()
}
