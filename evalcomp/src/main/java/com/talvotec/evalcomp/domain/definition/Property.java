package com.talvotec.evalcomp.domain.definition;

import com.talvotec.evalcomp.domain.EObject;

/**
 * A typed, named value of a scenario, such as an ACTIVITY, ACTIVITY-SUB or DEADLINE property.
 * data carries extra text, such as the UUID of an activity's process.
 */
public class Property extends EObject {
	Long id;
	String name;
	String value;
	String type;
	String data;

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public String getType() {
		return type;
	}

	public String getData() {
		return data;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setData(String data) {
		this.data = data;
	}
}
