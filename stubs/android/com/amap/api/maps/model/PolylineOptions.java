// Stand-in for AMap's com.amap.api.maps.model.PolylineOptions (3D map SDK): nothing is drawn, so nothing is kept.
package com.amap.api.maps.model;

import java.util.List;

public final class PolylineOptions {
    public PolylineOptions add(LatLng point) { return this; }

    public PolylineOptions width(float width) { return this; }

    public PolylineOptions setCustomTextureList(List<BitmapDescriptor> textures) { return this; }

    public PolylineOptions setCustomTextureIndex(List<Integer> index) { return this; }
}
