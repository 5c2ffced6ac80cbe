/*
 * A resource definition tied to an evaluation subject, carrying an activity id.
 */
package com.talvotec.evalcomp.domain;

import com.talvotec.evalcomp.domain.definition.EvaluationSubject;

public class RessourceDefinition extends RessourceAbstract {
	String activityId;
	/**
	 * Shadows the inherited description field. The overridden getter and setter both use this one,
	 * so the parent's field is not touched through these accessors.
	 */
	String description;
	EvaluationSubject evaluationSubject;

	public String getActivityId() {
		return activityId;
	}

	@Override
	public String getDescription() {
		return description;
	}

	public EvaluationSubject getEvaluationSubject() {
		return evaluationSubject;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	@Override
	public void setDescription(String description) {
		this.description = description;
	}

	public void setEvaluationSubject(EvaluationSubject evaluationSubject) {
		this.evaluationSubject = evaluationSubject;
	}

}
