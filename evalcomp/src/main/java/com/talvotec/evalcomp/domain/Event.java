/*
 * Records a dated notice from an issuer user to a recipient user. It is tied to an evaluation
 * definition and a scenario instance, and carries a free-text description and a numeric type. All
 * fields are set and read through plain accessors, with no checks between them.
 */
package com.talvotec.evalcomp.domain;

import com.talvotec.evalcomp.domain.definition.EvaluationDefinition;
import com.talvotec.evalcomp.domain.instance.ScenarioInstanceAbstract;

import java.util.Date;

public class Event extends EObject {
	/**
	 * Values for type. The field starts at 0, which matches neither constant until setType is
	 * called.
	 */
	public static final int TYPE_ALERT = 1;
	public static final int TYPE_INFO = 2;
	/**
	 * creationDate is kept apart from the startDate to endDate span. Nothing here orders these
	 * dates or checks that start precedes end.
	 */
	Date creationDate;
	String description;
	Date endDate;
	EvaluationDefinition evaluationDefinition;
	Long id;
	/**
	 * issuer and recipient are independent User references, and nothing here stops one user from
	 * filling both.
	 */
	User issuer;
	User recipient;
	ScenarioInstanceAbstract scenarioInstanceAbstract;
	Date startDate;
	int type;

	public Date getCreationDate() {
		return creationDate;
	}

	public String getDescription() {
		return description;
	}

	public Date getEndDate() {
		return endDate;
	}

	public EvaluationDefinition getEvaluationDefinition() {
		return evaluationDefinition;
	}

	public Long getId() {
		return id;
	}

	public User getIssuer() {
		return issuer;
	}

	public User getRecipient() {
		return recipient;
	}

	public ScenarioInstanceAbstract getScenarioInstanceAbstract() {
		return scenarioInstanceAbstract;
	}

	public Date getStartDate() {
		return startDate;
	}

	public int getType() {
		return type;
	}

	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public void setEvaluationDefinition(EvaluationDefinition evaluationDefinition) {
		this.evaluationDefinition = evaluationDefinition;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setIssuer(User issuer) {
		this.issuer = issuer;
	}

	public void setRecipient(User recipient) {
		this.recipient = recipient;
	}

	public void setScenarioInstanceAbstract(ScenarioInstanceAbstract scenarioInstanceAbstract) {
		this.scenarioInstanceAbstract = scenarioInstanceAbstract;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public void setType(int type) {
		this.type = type;
	}
}
