/*
 * Evaluation method implementing IMethod, holding Levels, plans and evaluation definitions.
 * getInitialLevel and getThresholdLevel scan the levels and return the first flagged level, or
 * null if none is flagged. Because levels is a HashSet, with several flagged levels the one
 * returned depends on iteration order. getType returns null here.
 */
package com.talvotec.evalcomp.domain.definition;

import com.talvotec.evalcomp.domain.EObject;
import com.talvotec.evalcomp.domain.plan.Plan;

import java.util.HashSet;
import java.util.Set;

public class MethodEval extends EObject implements IMethod {
	public String getDescription() {
		return description;
	}
	public Set<EvaluationDefinition> getEvaluationDefinitions() {
		return evaluationDefinitions;
	}
	public Long getId() {
		return id;
	}
	public Level getInitialLevel() {
		Level init=null;
		for(Level l:levels){
			if(l.getInitial()){
				init=l;
				break;
			}
		}
		return init;
	}

	public Set<Level> getLevels() {
		return levels;
	}
	public String getName() {
		return name;
	}

	public Set<Plan> getPlans() {
		return plans;
	}

	public Level getThresholdLevel() {
		Level threshold=null;
		for (Level l : levels) {
			if (l.isThreshold()) {
				threshold=l;
				break;
			}
		}
		return threshold;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	public void setEvaluationDefinitions(Set<EvaluationDefinition> evaluationDefinitions) {
		this.evaluationDefinitions = evaluationDefinitions;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setLevels(Set<Level> levels) {
		this.levels = levels;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPlans(Set<Plan> plans) {
		this.plans = plans;
	}
	String name,description;
	Long id;
	/**
	 * No initializer, so this stays null until set, unlike levels and plans.
	 */
	Set<EvaluationDefinition> evaluationDefinitions;
	Set<Level> levels=new HashSet<Level>();
	Set<Plan> plans=new HashSet<Plan>();
	/**
	 * Stored count set from outside; this class never computes it from evaluationDefinitions.
	 */
	Integer EDCount;
	public Integer getEDCount() {
		return EDCount;
	}
	public void setEDCount(Integer count) {
		EDCount = count;
	}
	@Override
	public String getType() {
		return null;
	}
}
