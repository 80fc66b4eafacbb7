/*
 * Converts a UserEntity into the domain User by copying userName and firstName, and can be
 * injected with no dependencies.
 */
package com.calvitec.link.main.features.user.mapper

import com.calvitec.link.main.features.user.entity.UserEntity
import com.calvitec.link.main.features.user.model.User
import com.zalrivex.harmony.kotlin.core.repository.mapper.Mapper
import javax.inject.Inject

class UserEntityToUserMapper @Inject constructor() : Mapper<UserEntity, User> {
    override fun map(from: UserEntity): User {
        return User(from.userName, from.firstName)
    }
}
