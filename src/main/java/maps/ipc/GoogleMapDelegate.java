/*
 * Contract for driving a remote map instance: camera moves, markers, styling, zoom limits, padding
 * and UI settings, plus one setter per event listener that the remote map calls back into. Each
 * call crosses a binder, so every method may throw RemoteException. Listener types such as
 * OnCircleClickListener or OnPoiClickListener are implemented by the stub classes in this package,
 * whose onTransact receives the remote callbacks.
 */
package maps.ipc;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;
import internal.MarkerDelegate;
import model.MapStyleOptions;
import model.MarkerOptions;
import wrapper.IObjectWrapper;

public interface GoogleMapDelegate extends IInterface {
    /**
     * The returned delegate controls gestures and on-screen controls of this same map.
     */
    UiSettingsDelegate getUiSettings() throws RemoteException;
    void setOnMyLocationClickListener(OnMyLocationClickListener onMyLocationClickListener) throws RemoteException;
    void setOnInfoWindowAdapter(OnInfoWindowAdapter onInfoWindowAdapter) throws RemoteException;
    /**
     * Takes the wrapped update produced by CameraUpdateFactoryDelegate.newCameraUpdate, so callers
     * build the update there first and then pass it here.
     */
    void moveCamera(IObjectWrapper iObjectWrapper) throws RemoteException;
    void setMyLocationEnabled(boolean enabled) throws RemoteException;
    /**
     * Returns a delegate for the added marker; the same delegate type comes back to the
     * info-window stubs when a marker is clicked.
     */
    MarkerDelegate addMarker(MarkerOptions markerOptions) throws RemoteException;
    void clear() throws RemoteException;
    void setCompassEnabled(boolean enabled) throws RemoteException;
    /**
     * Returns a boolean result from the remote side rather than void, unlike the other enable
     * setters.
     */
    boolean setIndoorEnabled(boolean active) throws RemoteException;
    /**
     * Limits where the camera target may go to the given bounds.
     */
    void setLatLngBoundsForCameraTarget(LatLngBounds latLngBounds) throws RemoteException;
    void setOnInfoWindowLongClickListener(OnInfoWindowLongClickListener onInfoWindowLongClickListener) throws RemoteException;
    /**
     * Listeners passed to these setters are binder objects, so the remote map calls them through
     * their onTransact methods.
     */
    void setOnMapClickListener(OnMapClickListener onMapClickListener) throws RemoteException;
    /**
     * Together with setMaxZoomPreference this sets the zoom range the camera may use.
     */
    void setMinZoomPreference(float min) throws RemoteException;
    void setOnCameraMoveListener(OnCameraMoveListener onCameraMoveListener) throws RemoteException;
    void setOnCameraIdleListener(OnCameraIdleListener onCameraIdleListener) throws RemoteException;
    void setOnGroundOverlayClickListener(OnGroundOverlayClickListener onGroundOverlayClickListener) throws RemoteException;
    void setMaxZoomPreference(float f) throws RemoteException;
    void setOnInfoWindowClickListener(OnInfoWindowClickListener onInfoWindowClickListener) throws RemoteException;
    void setOnMarkerClickListener(OnMarkerClickListener onMarkerClickListener) throws RemoteException;
    void setOnPolygonClickListener(OnPolygonClickListener onPolygonClickListener) throws RemoteException;
    /**
     * Arguments go in the order left, top, right, bottom.
     */
    void setPadding(int left, int top, int right, int bottom) throws RemoteException;
    void setOnPoiClickListener(OnPoiClickListener onPoiClickListener) throws RemoteException;
    void setOnMapLoadedCallback(OnMapLoadedCallback onMapLoadedCallback) throws RemoteException;
    void setOnPolylineClickListener(OnPolylineClickListener onPolylineClickListener) throws RemoteException;
    void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener onMyLocationButtonClickListener) throws RemoteException;
    void setOnMarkerDragListener(OnMarkerDragListener onMarkerDragListener) throws RemoteException;
    /**
     * The passed listener receives focus and unfocus calls, handled by
     * OnIndoorStateChangeListenerStub.
     */
    void setOnIndoorStateChangeListener(OnIndoorStateChangeListener onIndoorStateChangeListener) throws RemoteException;
    void setBuildingsEnabled(boolean isEnabled) throws RemoteException;
    /**
     * Reads the current camera state back from the remote map in one call.
     */
    CameraPosition getCameraPosition() throws RemoteException;
    /**
     * The delegate's stub forwards the remote activate and deactivate calls to a host listener, as
     * LocationSourceDelegate shows.
     */
    void setLocationSource(LocationSourceDelegate locationSourceDelegate) throws RemoteException;
    void setOnMapLongClickListener(OnMapLongClickListener onMapLongClickListener) throws RemoteException;
    /**
     * Separate from setOnInfoWindowAdapter above; each takes its own adapter type.
     */
    void setInfoWindowAdapter(InfoWindowAdapter infoWindowAdapter) throws RemoteException;
    void setOnCircleClickListener(OnCircleClickListener onCircleClickListener) throws RemoteException;
    void setOnCameraMoveStartedListener(OnCameraMoveStartedListener onCameraMoveStartedListener) throws RemoteException;
    /**
     * Returns a boolean from the remote side for the given style options.
     */
    boolean setMapStyle(MapStyleOptions mapStyleOptions) throws RemoteException;
    void setMapType(int i) throws RemoteException;
    /**
     * Takes a style identifier string, in addition to setMapStyle's options object.
     */
    void setMapStyleId(String str) throws RemoteException;
    void setMapLifecycleListener(MapLifecycleListener mapLifecycleListener) throws RemoteException;
}
