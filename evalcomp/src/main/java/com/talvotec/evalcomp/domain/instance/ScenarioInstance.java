/*
 * A concrete scenario run that links the local-role bookkeeping of ScenarioInstanceAbstract to an
 * EvaluationInstance and an EvaluationSubjectInstance, along with Acquitment records, events and a
 * delay. Role lookups come in two kinds: some read the assigned local roles, and others read the
 * definitions reached through the evaluation instance or the subject instance.
 */
package com.talvotec.evalcomp.domain.instance;

import com.talvotec.evalcomp.domain.Event;
import com.talvotec.evalcomp.domain.User;

import java.util.HashSet;
import java.util.Set;

public class ScenarioInstance extends ScenarioInstanceAbstract {

	public Set<Acquitment> getAcquitments() {
		return acquitments;
	}
	public Integer getDelay() {
		return delay;
	}
	public EvaluationInstance getEvaluationInstance() {
		return evaluationInstance;
	}
	public EvaluationSubjectInstance getEvaluationSubjectInstance() {
		return evaluationSubjectInstance;
	}
	@Override
	public Set<Event> getEvents() {
		return events;
	}
	/**
	 * Returns the uids that hold the scenario definition's init role as a local role, so
	 * scenarioDefinition must be set.
	 */
	@Override
	public Set<String> getRelatedUsersUid() {

			return getUserForRole(this.getScenarioDefinition().getInitRole() , false);

	}
	public Set<String> getUsersDefinitionForRole(String role)
	{
		//on recherche les users à partir de la définition rattachée à l'instance du processus
		return this.evaluationInstance.getEvaluationDefinition().getUsersUIDByRole(role);

	}
	

	Set<Acquitment> acquitments = new HashSet<Acquitment>();
	Integer delay = 0;
	
	
	EvaluationInstance evaluationInstance;
	EvaluationSubjectInstance evaluationSubjectInstance;
	/**
	 * This field is declared again here with an initializer, and the overridden getEvents and
	 * setEvents use it, so this class never reads the inherited events field.
	 */
	Set<Event> events = new HashSet<Event>();
	
	public void setAcquitments(Set<Acquitment> acquitments) {
		this.acquitments = acquitments;
	}


	public void setDelay(Integer delay) {
		this.delay = delay;
	}


	public void setEvaluationInstance(EvaluationInstance evaluationInstance) {
		this.evaluationInstance = evaluationInstance;
	}


	public void setEvaluationSubjectInstance(
			EvaluationSubjectInstance evaluationSubjectInstance) {
		this.evaluationSubjectInstance = evaluationSubjectInstance;
	}


	@Override
	public void setEvents(Set<Event> events) {
		this.events = events;
	}
	/**
	 * Maps each User that the subject's definition gives for this role to its uid;
	 * evaluationSubjectInstance must be set.
	 */
	public Set<String> getUsersDefinitionForRoleAndES(String role) {
		Set<String> userids = new HashSet<String>();
		Set<User> su = this.evaluationSubjectInstance.getUsersDefinitionByRole(role);
		for(User u : su)
		{
			userids.add(u.getUid());
		}
		return userids;

		
	}



}
