/*
 * Sends a SeeMe packet to a TCP endpoint through the put repository. If the connected Bluetooth
 * device supports SeeMe confirmations, it then reports the outcome back to the device. The result
 * is true when the put completes and false when anything in the try throws, and exceptions are
 * never rethrown. The reply to the device is TRANSMISSION_OK on success, TRANSMISSION_ERROR_0 for
 * NoInternetError, and TRANSMISSION_ERROR_1 for every other failure. Each reply carries a single
 * byte payload.
 */
package com.calvitec.link.main.features.seeme.interactor

import com.calvitec.link.main.features.common.error.NoInternetError
import com.calvitec.link.main.features.seeme.query.TCPConnectionQuery
import com.zalrivex.ble.TwoNavSyncService
import com.zalrivex.ble.helper.BTCommunicationMessages
import com.zalrivex.ble.interactor.SendFileOverBTInteractor
import com.zalrivex.ble.upload.interactor.SendSeeMePacketInteractor
import com.zalrivex.harmony.kotlin.core.repository.PutRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

import logger.Logger

class DefaultSendSeeMePacketInteractor(
    private val putTCPRepository: PutRepository<ByteArray>,
    private val sendOverBT: SendFileOverBTInteractor,
    private val coroutineScope: CoroutineScope,
    private val logger: Logger
) : SendSeeMePacketInteractor {

    /**
     * The work runs in the injected scope's context, so that scope's dispatcher applies and
     * cancelling its job also cancels this send.
     */
    override suspend fun invoke(
        data: ByteArray,
        address: String,
        port: Int,
        twoNavSyncService: TwoNavSyncService
    ) = withContext(coroutineScope.coroutineContext) {
        try {
            putTCPRepository.put(
                query = TCPConnectionQuery(
                    address = address,
                    port = port
                ),
                value = data
            )


            // Let's send the OK over Bluetooth if the device support it
            if (twoNavSyncService.twonavDeviceBLEManager
                    ?.supportsSeeMeConfirmations() == true
            ) {
                // This call is inside the try, so if it throws, the catch below runs and an error
                // message is sent to the device after the OK attempt.
                sendOverBT(
                    BTCommunicationMessages.TRANSMISSION_OK,
                    ByteArray(1) { -1 },
                    false,
                    twoNavSyncService,
                    {},
                    {
                        logger.d(TAG, "Sent transmission OK")
                    }
                )
            }
            // This is reached only when the put returned normally; whether the Bluetooth OK is
            // sent has no effect on the result.
            true
        } catch (e: Exception) {
            // The TCP data source produces NoInternetError for unknown host and security failures.
            // Any other exception, including ServerNotAvailableError, falls to the error 1 branch.
            if (e is NoInternetError) {
                // Let's send the error over Bluetooth if the device support it
                if (twoNavSyncService.twonavDeviceBLEManager
                        ?.supportsSeeMeConfirmations() == true
                ) {
                    sendOverBT(
                        BTCommunicationMessages.TRANSMISSION_ERROR_0,
                        ByteArray(1) { -1 },
                        false,
                        twoNavSyncService,
                        {},
                        {
                            logger.d(TAG, "Sent transmission error 0")
                        }
                    )
                }
            } else {
                // Let's send the error over Bluetooth if the device support it
                if (twoNavSyncService.twonavDeviceBLEManager
                        ?.supportsSeeMeConfirmations() == true
                ) {
                    sendOverBT(
                        BTCommunicationMessages.TRANSMISSION_ERROR_1,
                        ByteArray(1) { -1 },
                        false,
                        twoNavSyncService,
                        {},
                        {
                            logger.d(TAG, "Sent transmission error 1")
                        }
                    )
                }
            }
            // False is returned on every failure path, whether or not the device supports
            // confirmations and received an error message.
            false
        }
    }

    private companion object {
        private const val TAG = "SendSeeMePacketInteractor"
    }
}
