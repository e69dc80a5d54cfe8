/*
 * A Serializable reply holding a token and status, an int update value, several text fields, three
 * int prices, a member type and a list of pay-info maps. Every accessor stores or returns its
 * field unchanged, so unset strings and the list stay null and unset ints stay zero.
 */
package com.dalravan.entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class SiginResponse implements Serializable {
	private String extra;
	private String token;
	private int update;
	private int status;
	private String push;
	private String kefu;
	private String extesnion;
	/**
	 * The three prices are plain ints; no unit or range is set here.
	 */
	private int mprice;
	private int hprice;
	private int yprice;
	private int membertype;
	/**
	 * Serializing this object also serializes this list and its maps, so every Object value in
	 * them must itself be Serializable or writing fails with NotSerializableException.
	 */
	private List<HashMap<String, Object>> payinfos;

	public String getExtesnion() {
		return extesnion;
	}

	public String getExtra() {
		return extra;
	}

	public int getHprice() {
		return hprice;
	}

	public String getKefu() {
		return kefu;
	}

	public int getMembertype() {
		return membertype;
	}

	public int getMprice() {
		return mprice;
	}

	/**
	 * Returns the held list itself rather than a copy, so changes made through it alter this
	 * object.
	 */
	public List<HashMap<String, Object>> getPayinfos() {
		return payinfos;
	}

	public String getPush() {
		return push;
	}

	public int getStatus() {
		return status;
	}

	public String getToken() {
		return token;
	}

	public int getUpdate() {
		return update;
	}

	public int getYprice() {
		return yprice;
	}

	public void setExtesnion(String extesnion) {
		this.extesnion = extesnion;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public void setHprice(int hprice) {
		this.hprice = hprice;
	}

	public void setKefu(String kefu) {
		this.kefu = kefu;
	}

	public void setMembertype(int membertype) {
		this.membertype = membertype;
	}

	public void setMprice(int mprice) {
		this.mprice = mprice;
	}

	/**
	 * Keeps the caller's list reference, so later changes by the caller show through getPayinfos.
	 */
	public void setPayinfos(List<HashMap<String, Object>> payinfos) {
		this.payinfos = payinfos;
	}

	public void setPush(String push) {
		this.push = push;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUpdate(int update) {
		this.update = update;
	}

	public void setYprice(int yprice) {
		this.yprice = yprice;
	}

}
