/*
 * A reverse-geocoded map point: its address text, latitude and longitude, and the address parts.
 * It travels as LocPicker's "geo" extra and inside the 10008 request and reply.
 */
package com.dalravan.entity;

import java.io.Serializable;

public class GeoResult implements Serializable {
	String address;
	double lat;
	double lng;
	String province;
	String city;
	String district;
	String street;
	String streetNumber;
	public String getAddress() {
		return address;
	}
	public double getLat() {
		return lat;
	}
	public double getLng() {
		return lng;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setLat(double lat) {
		this.lat = lat;
	}
	public void setLng(double lng) {
		this.lng = lng;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setDistrict(String district) {
		this.district = district;
	}
	public void setStreet(String street) {
		this.street = street;
	}
	public void setStreetNumber(String streetNumber) {
		this.streetNumber = streetNumber;
	}
}
