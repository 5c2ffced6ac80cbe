/*
 * Records one evaluated state of a competence: the level reached (name and numeric value), who
 * owns it, when it changed and which evaluation definition produced it. TReferentiel reads these
 * objects: isValidable decides whether a competence counts as validable, and the evaluation
 * definition state decides its grouping in getCompetencesByEvaluations.
 */
package com.talvotec.evalcomp.domain.transit;

import com.talvotec.evalcomp.domain.EObject;

import java.util.Date;

public class TCompetenceState extends EObject{
	String evalName;
	/**
	 * Null here sends the owning competence into the placeholder group with id 0 in
	 * TReferentiel.getCompetencesByEvaluations.
	 */
	TEvaluationDefinitionState evaluationDefinitionState;
	Long id;
	/**
	 * Both flags start false and change only through their setters.
	 */
	boolean initial = false;
	String levelName;
	/**
	 * Primitive int, so an unset level reads as 0 rather than null.
	 */
	int levelValue;
	Date modifiedDate;
	String ownerName;
	boolean validable = false;

	public String getEvalName() {
		return evalName;
	}
	public TEvaluationDefinitionState getEvaluationDefinitionState() {
		return evaluationDefinitionState;
	}
	public Long getId() {
		return id;
	}

	public String getLevelName() {
		return levelName;
	}

	public int getLevelValue() {
		return levelValue;
	}

	public Date getModifiedDate() {
		return modifiedDate;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public boolean isInitial() {
		return initial;
	}

	public boolean isValidable() {
		return validable;
	}

	public void setEvalName(String evalName) {
		this.evalName = evalName;
	}

	public void setEvaluationDefinitionState(
			TEvaluationDefinitionState evaluationDefinitionState) {
		this.evaluationDefinitionState = evaluationDefinitionState;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setInitial(boolean initial) {
		this.initial = initial;
	}

	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}

	public void setLevelValue(int i) {
		this.levelValue = i;
	}

	public void setModifiedDate(Date modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public void setValidable(boolean validable) {
		this.validable = validable;
	}
}
