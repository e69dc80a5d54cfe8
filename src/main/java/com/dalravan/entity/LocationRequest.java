/*
 * A Serializable pair of a token string and a GeoResult, with getters and setters that do no
 * validation. The fields are package-private, so code in this package can reach them directly.
 */
package com.dalravan.entity;

import java.io.Serializable;

public class LocationRequest implements Serializable {
	String token;
	GeoResult geo;

	public GeoResult getGeo() {
		return geo;
	}
	public String getToken() {
		return token;
	}
	public void setGeo(GeoResult geo) {
		this.geo = geo;
	}
	public void setToken(String token) {
		this.token = token;
	}
}
