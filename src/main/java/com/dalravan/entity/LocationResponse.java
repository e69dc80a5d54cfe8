/*
 * Holds a reply's extra text, int status, token and GeoResult. Unlike LocationRequest it is not
 * Serializable, and its fields are package-private with unchecked accessors.
 */
package com.dalravan.entity;

public class LocationResponse  {
	String extra;
	int status;
	String token;
	GeoResult geo;
	public String getExtra() {
		return extra;
	}
	public GeoResult getGeo() {
		return geo;
	}
	public int getStatus() {
		return status;
	}
	public String getToken() {
		return token;
	}
	public void setExtra(String extra) {
		this.extra = extra;
	}
	public void setGeo(GeoResult geo) {
		this.geo = geo;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setToken(String token) {
		this.token = token;
	}
	
}
