/*
 * A Serializable location record whose getters fall back to fixed values when a field is unset.
 * For cid, lac, latitude and longitude, unset means null, "" or "0"; for location it means null or
 * "". The setters store raw input, so a stored field and what its getter returns can differ.
 */
package com.dalravan.entity;

import java.io.Serializable;

public class VirtualEnvEntity implements Serializable {
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	private long date;
	private String location;
	private String recoz;
	private String longitude;
	private String latitude;
	private String pack;
	private String cid;
	private String lac;

	private int id;

	public String getCid() {
		// For example, after setCid("0") getCid returns "39432", while after setCid("120") it
		// returns "120".
		return (cid == null || cid.equals("0") || cid.equals(""))  ? String.valueOf(39432) : cid;
	}

	public long getDate() {
		return date;
	}

	public int getId() {
		return id;
	}

	public String getLac() {
		return (lac == null || lac.equals("0") || lac.equals("")) ? String
				.valueOf(37221) : lac;
	}

	public String getLatitude() {
		// The fallback is String.valueOf of a double, which gives "33.1933". Only the exact text
		// "0" matches, so "0.0" or " " are returned unchanged.
		return (latitude == null || latitude.equals("0") || latitude.equals("")) ? String
				.valueOf(33.1933) : latitude;
	}

	public String getLocation() {
		// Unlike the numeric fields, "0" counts as a real location here and is returned as given.
		return (location == null || location.equals("")) ? "模拟位置":location;
	}

	public String getLongitude() {
		return (longitude == null || longitude.equals("0") || longitude
				.equals("")) ? String.valueOf(107.5306) : longitude;
	}

	public String getNetworkOperator() {
		return networkOperator;
	}

	public String getPack() {
		return pack;
	}

	public String getRecoz() {
		return recoz;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLac(String lac) {
		this.lac = lac;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setNetworkOperator(String networkOperator) {
		this.networkOperator = networkOperator;
	}

	public void setPack(String pack) {
		this.pack = pack;
	}

	public void setRecoz(String recoz) {
		this.recoz = recoz;
	}

	/**
	 * This field has no fallback, so getNetworkOperator returns null when it is unset.
	 */
	private String networkOperator;
	/**
	 * Fixed so that serialized instances stay readable across builds while the fields stay
	 * compatible; getSerialversionuid returns this value.
	 */
	private static final long serialVersionUID = 9178062715966698958L;

}
