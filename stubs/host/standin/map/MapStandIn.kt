// Stand-in for the map renderer (Google Play services), which is not on this host: a MapView hands
// its callback a map on the main thread, and that map draws nothing but records what the app asks
// of it. Robolectric puts it in place of MapView.getMapAsync (robolectric.properties).
package standin.map

import android.os.Handler
import android.os.Looper
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PolylineOptions
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup

@Implements(MapView::class)
class MapStandIn : ShadowViewGroup() {
    /** The lines added to this view's map, in order. */
    val polylines = mutableListOf<PolylineOptions>()
    /** The bounds the camera of this view's map was moved to, in order. */
    val cameraBounds = mutableListOf<LatLngBounds>()

    @Implementation
    fun getMapAsync(callback: OnMapReadyCallback) {
        // A camera update only carries its bounds, which moveCamera then records.
        CameraUpdateFactory.zza(delegate(ICameraUpdateFactoryDelegate::class.java) { name, args ->
            if (name == "newLatLngBounds") ObjectWrapper.wrap(args[0]) else null
        })
        val map = GoogleMap(delegate(IGoogleMapDelegate::class.java) { name, args ->
            when (name) {
                "addPolyline" -> polylines.add(args[0] as PolylineOptions)
                "moveCamera" -> cameraBounds.add(ObjectWrapper.unwrap(args[0] as IObjectWrapper))
            }
            null
        })
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }

    /**
     * A [type] whose calls go to [answer]; a call it answers with null gets another such object
     * when it returns an interface (the map's settings, a line), else the type's default value.
     */
    private fun <T> delegate(type: Class<T>, answer: (String, Array<Any?>) -> Any? = { _, _ -> null }): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
            val returns = method.returnType
            answer(method.name, args ?: emptyArray()) ?: when {
                method.name == "equals" -> proxy === args!![0]
                method.name == "hashCode" -> System.identityHashCode(proxy)
                method.name == "toString" -> "map stand-in ${type.simpleName}"
                returns.isInterface -> delegate(returns)
                returns.isPrimitive && returns != Void.TYPE -> java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(returns, 1), 0)
                else -> null
            }
        })
}
