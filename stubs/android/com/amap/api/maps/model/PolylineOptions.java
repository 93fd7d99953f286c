// Stand-in for AMap's com.amap.api.maps.model.PolylineOptions (3D map SDK).
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();
    private float width = 10;
    private List<BitmapDescriptor> textures;
    private List<Integer> textureIndex;

    public PolylineOptions add(LatLng point) { points.add(point); return this; }

    public PolylineOptions width(float width) { this.width = width; return this; }

    public PolylineOptions setCustomTextureList(List<BitmapDescriptor> textures) { this.textures = textures; return this; }

    public PolylineOptions setCustomTextureIndex(List<Integer> index) { textureIndex = index; return this; }
}
