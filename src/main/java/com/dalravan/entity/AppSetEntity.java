/*
 * A plain per-package settings record keyed by an int id marked @PrimaryKey. Every field except
 * the package name is an int.
 */
package com.dalravan.entity;

import com.dalravan.db.annotation.PrimaryKey;

/**
 * Description：应用设置实体类
 */

public class AppSetEntity {
	private int locmode;
	private int autoClear;
	public int getAutoClear() {
		return autoClear;
	}
	/**
	 * The annotation marks only id, not the fields declared around it.
	 */
	@PrimaryKey
	private int id;
	private int recordPosi;
	/**
	 * The setters do no range checks, so these int settings accept any value, including zero or
	 * negatives.
	 */
	private int cylemodo;
	/**
	 * 包名
	 */
	private String pack;
	private int times;

	public int getCylemodo() {
		return cylemodo;
	}

	public int getId() {
		return id;
	}

	public int getLocmode() {
		return locmode;
	}

	public String getPack() {
		return pack;
	}

	public int getRecordPosi() {
		return recordPosi;
	}

	public int getTimes() {
		return times;
	}

	public void setAutoClear(int autoClear) {
		this.autoClear = autoClear;
	}

	public void setCylemodo(int cylemodo) {
		this.cylemodo = cylemodo;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLocmode(int locmode) {
		this.locmode = locmode;
	}

	public void setPack(String pack) {
		this.pack = pack;
	}

	public void setRecordPosi(int recordPosi) {
		this.recordPosi = recordPosi;
	}

	public void setTimes(int times) {
		this.times = times;
	}
}
