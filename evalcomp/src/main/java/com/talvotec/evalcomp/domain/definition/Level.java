package com.talvotec.evalcomp.domain.definition;

import com.talvotec.evalcomp.domain.EObject;

/**
 * One level of an evaluation method. A method has one initial level and one threshold level, the
 * lowest level at which a competence counts as acquired.
 */
public class Level extends EObject {
	Long id;
	String name;
	int value;
	boolean initial = false;
	boolean threshold = false;
	MethodEval methodEval;

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getValue() {
		return value;
	}

	public boolean getInitial() {
		return initial;
	}

	public boolean isThreshold() {
		return threshold;
	}

	public MethodEval getMethodEval() {
		return methodEval;
	}

	/**
	 * True when this level's value is above the value of its method's threshold level. A method
	 * with no threshold level gives false.
	 */
	public boolean isGreaterThanThreshold() {
		Level t = methodEval.getThresholdLevel();
		return t != null && value > t.getValue();
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public void setInitial(boolean initial) {
		this.initial = initial;
	}

	public void setThreshold(boolean threshold) {
		this.threshold = threshold;
	}

	public void setMethodEval(MethodEval methodEval) {
		this.methodEval = methodEval;
	}
}
