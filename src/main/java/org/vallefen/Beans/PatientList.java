/*
 * Public-field record of a user's image, role, password, mobile number and name, with one getter
 * for each field.
 */
package org.vallefen.Beans;

public class PatientList {

	public String Image;
	public String Role;
	public String Password;
	public String Mobile;
	public String Name;

	public String getImage() {
		return Image;
	}

	public String getRole() {
		return Role;
	}

	public String getPassword() {
		return Password;
	}

	public String getMobno() {
		return Mobile;
	}

	public String getName() {
		return Name;
	}

}
