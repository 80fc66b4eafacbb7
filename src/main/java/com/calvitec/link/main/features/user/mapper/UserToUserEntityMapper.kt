/*
 * Does the reverse of UserEntityToUserMapper, building a UserEntity from a User's userName and
 * firstName, and can be injected with no dependencies.
 */
package com.calvitec.link.main.features.user.mapper

import com.calvitec.link.main.features.user.entity.UserEntity
import com.calvitec.link.main.features.user.model.User
import com.zalrivex.harmony.kotlin.core.repository.mapper.Mapper
import javax.inject.Inject

class UserToUserEntityMapper @Inject constructor() : Mapper<User, UserEntity> {
    override fun map(from: User): UserEntity {
        return UserEntity(from.userName, from.firstName)
    }
}
