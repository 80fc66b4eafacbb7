/*
 * Dexter single-permission listener that runs the supplied callback after the base class has
 * handled a grant; denials are left to the base class.
 */
package com.calvitec.link.screens.tracklist

import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.single.BasePermissionListener

class StoragePermissionListener(
    private val actionAfterPermissionGranted: () -> Unit
) : BasePermissionListener() {
    override fun onPermissionGranted(response: PermissionGrantedResponse?) {
        super.onPermissionGranted(response)
        actionAfterPermissionGranted.invoke()
    }
}
