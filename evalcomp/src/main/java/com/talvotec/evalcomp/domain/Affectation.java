/*
 * Links one entity to a role, and optionally to an evaluation object and a plan component. Entity
 * builds its role set from these links and checks role and evaluation object pairs through them.
 */
package com.talvotec.evalcomp.domain;

import com.talvotec.evalcomp.domain.definition.EvaluationObject;
import com.talvotec.evalcomp.domain.plan.PlanComponent;

public class Affectation extends EObject {
	Entity entity;
	EvaluationObject evaluationObject;
	Long id;
	PlanComponent planComponent;
	Role role;

	public Entity getEntity() {
		return entity;
	}

	public EvaluationObject getEvaluationObject() {
		return evaluationObject;
	}

	public Long getId() {
		return id;
	}

	public PlanComponent getPlanComponent() {
		return planComponent;
	}
	public Role getRole() {
		return role;
	}
	public void setEntity(Entity entity) {
		this.entity = entity;
	}

	/**
	 * Entity.hasEOByRole skips affectations whose evaluation object is null, so without one this
	 * link counts for roles only.
	 */
	public void setEvaluationObject(EvaluationObject EO) {
		this.evaluationObject = EO;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setPlanComponent(PlanComponent planComponent) {
		this.planComponent = planComponent;
	}
		
	public void setRole(Role role) {
		this.role = role;
	}

	
}
