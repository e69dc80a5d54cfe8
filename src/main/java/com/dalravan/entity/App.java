/*
 * An installed app as the pad shows it: its label, its icon and its package name.
 */
package com.dalravan.entity;

import android.graphics.drawable.Drawable;

public class App {
	private final String name;
	private final Drawable icon;
	private final String pack;

	public App(String name, Drawable icon, String pack) {
		this.name = name;
		this.icon = icon;
		this.pack = pack;
	}

	public String getName() {
		return name;
	}

	public Drawable getIcon() {
		return icon;
	}

	public String getPack() {
		return pack;
	}
}
