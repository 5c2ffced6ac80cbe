/*
 * Plain data holder that pairs an activity id string and a date with an id and the
 * ScenarioInstance it belongs to. ScenarioInstance keeps a set of these, and the class has no
 * logic beyond its getters and setters.
 */
package com.talvotec.evalcomp.domain.instance;

import com.talvotec.evalcomp.domain.EObject;

import java.util.Date;

public class Acquitment extends EObject  {
	

	String activityId;
	Date date;
	Long id;
	ScenarioInstance scenarioInstance;
	
	public String getActivityId() {
		return activityId;
	}
	public Date getDate() {
		return date;
	}
	public Long getId() {
		return id;
	}
	public ScenarioInstance getScenarioInstance() {
		return scenarioInstance;
	}
	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}
	public void setDate(Date date) {
		this.date = date;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setScenarioInstance(ScenarioInstance scenarioInstance) {
		this.scenarioInstance = scenarioInstance;
	}
	
}
