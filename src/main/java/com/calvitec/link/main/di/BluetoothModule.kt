/*
 * Supplies Bluetooth-related singletons: the system BluetoothManager, a BLEScanManager backed by
 * DefaultBLEScanManager, a LocalBroadcastManager, and a GetBluetoothStatusInteractor. The
 * interactor is built on a BluetoothStatusDataSource that reads from that same
 * LocalBroadcastManager.
 */
package com.calvitec.link.main.di

import android.bluetooth.BluetoothManager
import android.content.Context
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zalrivex.ble.BLEScanManager
import com.zalrivex.ble.DefaultBLEScanManager
import com.zalrivex.ble.datasource.BluetoothStatusDataSource
import com.zalrivex.ble.interactor.GetBluetoothStatusInteractor
import com.zalrivex.harmony.kotlin.core.repository.flowdatasource.toFlowGetRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

@Module
class BluetoothModule {

    @Provides
    @Singleton
    fun providesBluethoothManager(context: Context) =
        context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager

    /**
     * Exposes the concrete manager under its interface, so consumers depend only on
     * BLEScanManager.
     */
    @Provides
    @Singleton
    fun providesBleDevicemanager(bldDeviceManager: DefaultBLEScanManager): BLEScanManager =
        bldDeviceManager

    @Provides
    @Singleton
    fun providesLocalBroadcastManager(context: Context): LocalBroadcastManager = LocalBroadcastManager.getInstance(context)

    /**
     * The CoroutineScope is HarmonyModule's singleton, backed by a single-thread executor.
     */
    @Provides
    @Singleton
    fun providesbluetoothStatusInteractor(
        localBroadcastManager: LocalBroadcastManager,
        coroutineScope: CoroutineScope
    ) : GetBluetoothStatusInteractor =
        GetBluetoothStatusInteractor(
            BluetoothStatusDataSource(localBroadcastManager).toFlowGetRepository(),
            coroutineScope
        )
}
