/*
 * A stored record keyed by an @PrimaryKey int id, holding a display name, a value, an envId and an
 * enabled flag.
 */
package com.dalravan.entity;

import com.dalravan.db.annotation.PrimaryKey;

public class VirtualEnv {
	@PrimaryKey
    private int id;
    /**
     * 显示的名称
     */
    private String envName;
    private String envValue;
    private String envId;
    /**
     * 是否启用
     */
    private boolean used=true;
    
    public String getEnvId() {
		return envId;
	}

	/**
	 * Returns an empty string instead of null, so callers can compare or display the name without
	 * a null check; envId has no such fallback.
	 */
	public String getEnvName() {
		return envName!=null ? envName:"";
	}

	public String getEnvValue() {
		return envValue!=null ? envValue:"";
	}
	

	public int getId() {
		return id;
	}

	public boolean isUsed() {
		return used;
	}

	public void setEnvId(String envId) {
		this.envId = envId;
	}

	public void setEnvName(String envName) {
		this.envName = envName;
	}

	public void setEnvValue(String envValue) {
		this.envValue = envValue;
	}
	public void setId(int id) {
		this.id = id;
	}

	public void setUsed(boolean used) {
		this.used = used;
	}
}
