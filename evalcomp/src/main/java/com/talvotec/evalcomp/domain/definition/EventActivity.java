/*
 * Stores an activity identifier with start and end dates for one EvaluationSubject; accessors
 * only, so nothing checks that startDate precedes endDate or that the subject's eventActivities
 * set contains this object.
 */
package com.talvotec.evalcomp.domain.definition;

import com.talvotec.evalcomp.domain.EObject;

import java.util.Date;

public class EventActivity extends EObject {

	public String getActivityId() {
		return activityId;
	}

	public Date getEndDate() {
		return endDate;
	}

	public EvaluationSubject getEvaluationSubject() {
		return evaluationSubject;
	}

	public Long getId() {
		return id;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public void setEvaluationSubject(EvaluationSubject evaluationSubject) {
		this.evaluationSubject = evaluationSubject;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	Long id;
	/**
	 * Text identifier of the activity, separate from the numeric id.
	 */
	String activityId;
	Date startDate,endDate;
	EvaluationSubject evaluationSubject;
}
