package com.talvotec.evalcomp.domain.definition;

import com.talvotec.evalcomp.domain.EObject;

/**
 * A validation method. Its type is "P" for the practical one and "T" for the theoretical one.
 */
public class MethodValidation extends EObject {
	String type;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
