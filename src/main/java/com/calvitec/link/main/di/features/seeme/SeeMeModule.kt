/*
 * Wires the SeeMe packet sending feature for Dagger. It provides one singleton byte-array put data
 * source backed by SeeMeTCPDataSource. The interactor provider receives that source, wraps it as a
 * put repository, and combines it with the Bluetooth file sender, a coroutine scope and a logger
 * into DefaultSendSeeMePacketInteractor.
 */
package com.calvitec.link.main.di.features.seeme

import com.calvitec.link.main.features.seeme.datasource.SeeMeTCPDataSource
import com.calvitec.link.main.features.seeme.interactor.DefaultSendSeeMePacketInteractor
import com.zalrivex.ble.interactor.SendFileOverBTInteractor
import com.zalrivex.ble.upload.interactor.SendSeeMePacketInteractor
import com.zalrivex.harmony.kotlin.core.repository.datasource.PutDataSource
import com.zalrivex.harmony.kotlin.core.repository.datasource.toPutRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import logger.Logger

@Module
class SeeMeModule {

    @Provides
    @Singleton
    fun providesSeeMeTCPDataSource(): PutDataSource<ByteArray> {
        return SeeMeTCPDataSource()
    }

    @Provides
    @Singleton
    fun provideSendMePacketInteractor(
        seeMeTCPDataSource: PutDataSource<ByteArray>,
        sendFileOverBTInteractor: SendFileOverBTInteractor,
        coroutineScope: CoroutineScope,
        logger: Logger,
    ): SendSeeMePacketInteractor {
        // Both providers are singletons, so the one SendSeeMePacketInteractor in the graph always
        // writes through the same TCP data source instance.
        return DefaultSendSeeMePacketInteractor(
            putTCPRepository = seeMeTCPDataSource.toPutRepository(),
            sendOverBT = sendFileOverBTInteractor,
            coroutineScope = coroutineScope,
            logger = logger,
        )
    }
}
