/*
 * The sample user that Demo.exe stores: an id key and an age.
 */
package com.dalravan.entity;

import com.dalravan.db.annotation.PrimaryKey;

public class Demouser {
    @PrimaryKey
    private int id;
    private int age;

    public int getAge() {
        return age;
    }
    public int getId() {
        return id;
    }
    public void setAge(int age) {
        this.age = age;
    }
}
