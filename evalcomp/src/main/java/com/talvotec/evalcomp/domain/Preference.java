package com.talvotec.evalcomp.domain;

/**
 * A user preference, looked up by name through User.getPreferenceByName.
 */
public class Preference extends EObject {
	String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
