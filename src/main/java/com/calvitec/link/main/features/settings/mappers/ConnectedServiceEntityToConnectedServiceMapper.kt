/*
 * Converts a connected-service network entity into the app's model by copying its three fields one
 * to one.
 */
package com.calvitec.link.main.features.settings.mappers

import com.calvitec.link.main.features.settings.entity.ConnectedServiceEntity
import com.calvitec.link.main.features.settings.model.ConnectedService
import com.zalrivex.harmony.kotlin.core.repository.mapper.Mapper

class ConnectedServiceEntityToConnectedServiceMapper : Mapper<ConnectedServiceEntity, ConnectedService> {

    /**
     * No field is transformed or checked, so a field added to either class has to be wired in here
     * too.
     */
    override fun map(from: ConnectedServiceEntity): ConnectedService {
        return ConnectedService(
            connected = from.connected,
            imageUrl = from.imageUrl,
            service = from.service
        )
    }

}
