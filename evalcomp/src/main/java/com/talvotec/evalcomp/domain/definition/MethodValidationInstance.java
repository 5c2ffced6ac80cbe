/*
 * Ties a MethodValidation to a PlanComponent, together with named integer parameters for that
 * pairing.
 */
package com.talvotec.evalcomp.domain.definition;

import com.talvotec.evalcomp.domain.EObject;
import com.talvotec.evalcomp.domain.plan.PlanComponent;

import java.util.HashMap;
import java.util.Map;

public class MethodValidationInstance extends EObject {
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public PlanComponent getPlanComponent() {
		return planComponent;
	}
	public void setPlanComponent(PlanComponent planComponent) {
		this.planComponent = planComponent;
	}
	public MethodValidation getMethodValidation() {
		return methodValidation;
	}
	public void setMethodValidation(MethodValidation methodValidation) {
		this.methodValidation = methodValidation;
	}
	/**
	 * Returns the live map, so callers add or change parameters in place.
	 */
	public Map<String, Integer> getMethodValidationInstanceParameters() {
		return methodValidationInstanceParameters;
	}
	public void setMethodValidationInstanceParameters(
			Map<String, Integer> methodValidationInstanceParameters) {
		this.methodValidationInstanceParameters = methodValidationInstanceParameters;
	}
	Long id;
	PlanComponent planComponent;
	MethodValidation methodValidation;
	/**
	 * Starts empty; a setter call replaces the whole map, and any previous entries no longer
	 * belong to this instance.
	 */
	Map<String,Integer> methodValidationInstanceParameters=new HashMap<String,Integer>();
}
