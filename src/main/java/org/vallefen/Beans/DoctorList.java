/*
 * Six public strings that stored keys map to by exact, case-sensitive name. Role and Password have
 * no getters and are reachable only as fields.
 */
package org.vallefen.Beans;

/**
 * A doctor record read from the Doctor node; public fields named like the keys that
 * DoctorRegistration writes.
 */
public class DoctorList {

	public String Image;
	public String Role;
	public String Password;
	public String Mobile;
	public String Name;
	public String Hospital;

	public String getImage() {
		return Image;
	}

	public String getMobile() {
		return Mobile;
	}

	public String getName() {
		return Name;
	}

	public String getHospital() {
		return Hospital;
	}

}
