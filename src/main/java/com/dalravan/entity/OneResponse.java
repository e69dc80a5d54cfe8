/*
 * Has the same shape as LocationResponse but carries a VirtualEnvEntity as data instead of a
 * GeoResult. Its accessors store and return values unchanged, and nothing here interprets status.
 */
package com.dalravan.entity;

public class OneResponse {
	String extra;
	int status;
	String token;
	VirtualEnvEntity data;
	public VirtualEnvEntity getData() {
		return data;
	}
	public String getExtra() {
		return extra;
	}
	public int getStatus() {
		return status;
	}
	public String getToken() {
		return token;
	}
	public void setData(VirtualEnvEntity data) {
		this.data = data;
	}
	public void setExtra(String extra) {
		this.extra = extra;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setToken(String token) {
		this.token = token;
	}
	
}
