/*
 * Stand-in for the Baidu map SDK's MyLocationData: the device's own position for the my-location
 * layer; the stand-in draws no accuracy circle, so the accuracy is not kept.
 */
package com.baidu.mapapi.map;

public class MyLocationData {
	final double latitude;
	final double longitude;

	MyLocationData(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public static class Builder {
		private double latitude;
		private double longitude;

		public Builder accuracy(float value) {
			return this;
		}

		public Builder latitude(double value) {
			latitude = value;
			return this;
		}

		public Builder longitude(double value) {
			longitude = value;
			return this;
		}

		public MyLocationData build() {
			return new MyLocationData(latitude, longitude);
		}
	}
}
