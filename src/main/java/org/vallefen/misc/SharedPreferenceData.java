/*
 * Immutable snapshot of the five stored strings. It does not change when the preferences are
 * written afterwards, so call getAll again for fresh values.
 */
package org.vallefen.misc;

/**
 * The values read back from MySharedPreference.
 */
public class SharedPreferenceData {

	private String lang;
	private String phone;
	private String role;
	private String name;
	private String image;

	public SharedPreferenceData(String lang, String phone, String role, String name, String image) {
		this.lang = lang;
		this.phone = phone;
		this.role = role;
		this.name = name;
		this.image = image;
	}

	public String getLang() {
		return lang;
	}

	public String getPhone() {
		return phone;
	}

	public String getRole() {
		return role;
	}

	public String getName() {
		return name;
	}

	public String getImage() {
		return image;
	}
}
