/*
 * Stand-in for the Baidu map SDK's MapStatus: the map's centre and zoom level; a part the Builder
 * leaves unset (null centre, zoom 0) keeps the map's current value.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatus {
	final LatLng target;
	final float zoom;

	MapStatus(LatLng target, float zoom) {
		this.target = target;
		this.zoom = zoom;
	}

	public static class Builder {
		private float zoom;

		public Builder zoom(float level) {
			zoom = level;
			return this;
		}

		public MapStatus build() {
			return new MapStatus(null, zoom);
		}
	}
}
