/*
 * A plain record with an int id marked @PrimaryKey, a package name, and two int settings, day and
 * scale. Its getters and setters store and return values unchanged, with no range checks.
 */
package com.dalravan.entity;

import com.dalravan.db.annotation.PrimaryKey;

public class AppSaveCtrEntity {
    @PrimaryKey
    private int id;
    /**
     * 包名
     */
    private String pack;
    private int day;
    private int scale;
    public int getDay() {
        return day;
    }
    public int getId() {
        return id;
    }
    public String getPack() {
        return pack;
    }
    public int getScale() {
        return scale;
    }
    public void setDay(int day) {
        this.day = day;
    }
    public void setId(int id) {
        this.id = id;
    }
    public void setPack(String pack) {
        this.pack = pack;
    }
    public void setScale(int scale) {
        this.scale = scale;
    }
}
