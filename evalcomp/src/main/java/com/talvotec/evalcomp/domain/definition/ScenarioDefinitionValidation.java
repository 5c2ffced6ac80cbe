/*
 * Scenario definition attached to a PlanComponent instead of an EvaluationDefinition, with a
 * VALIDATION type-name constant.
 */
package com.talvotec.evalcomp.domain.definition;

import com.talvotec.evalcomp.domain.plan.PlanComponent;

public class ScenarioDefinitionValidation extends ScenarioDefinitionAbstract {

	public PlanComponent getPlanComponent() {
		return planComponent;
	}

	public void setPlanComponent(PlanComponent planComponent) {
		this.planComponent = planComponent;
	}

	PlanComponent planComponent;
	public static final String VALIDATION="VALIDATION";
}
