/*
 * Ties an entity definition and an evaluation definition to the set of ScenarioInstance objects
 * run under them. getUsersForRole gathers user ids across all those scenarios by asking each one
 * for the holders of its local roles.
 */
package com.talvotec.evalcomp.domain.instance;

import com.talvotec.evalcomp.domain.EObject;
import com.talvotec.evalcomp.domain.definition.EntityDefinition;
import com.talvotec.evalcomp.domain.definition.EvaluationDefinition;

import java.util.HashSet;
import java.util.Set;

public class EvaluationInstance extends EObject {
	
	Long id;
	EntityDefinition entityDefinition;
	EvaluationDefinition evaluationDefinition;
    public EntityDefinition getEntityDefinition() {
		return entityDefinition;
	}
	public EvaluationDefinition getEvaluationDefinition() {
		return evaluationDefinition;
	}
	public Long getId() {
		return id;
	}
	public Set<ScenarioInstance> getScenarioInstances() {
		return scenarioInstances;
	}

	
	public void setEntityDefinition(EntityDefinition entityDefinition) {
		this.entityDefinition = entityDefinition;
	}
	public void setEvaluationDefinition(EvaluationDefinition evaluationDefinition) {
		this.evaluationDefinition = evaluationDefinition;
	}

	public void setId(Long id) {
		this.id = id;
	}
	public void setScenarioInstances(Set<ScenarioInstance> scenarioInstances) {
		this.scenarioInstances = scenarioInstances;
	}

	/**
	 * Starts as an empty set, so getUsersForRole returns an empty set if it is called before
	 * setScenarioInstances.
	 */
	Set<ScenarioInstance> scenarioInstances = new HashSet<ScenarioInstance>();

	/**
	 * Unions the getUserForRole result of each scenario, so a uid found in several scenarios
	 * appears only once. With not set to true, it collects uids holding other roles instead.
	 */
	public Set<String> getUsersForRole(String role, boolean not) {
		Set<String> uids = new HashSet<String>();
		for(ScenarioInstance SI : scenarioInstances)
		{
			uids.addAll(SI.getUserForRole(role, not));
		}
		return uids;
	}

}
