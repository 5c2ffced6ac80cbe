/*
 * Holds one evaluated subject within a scenario: its definition, name, description and creation
 * date, the competence instances graded for it, attached messages and resources, and an exam
 * instance. getRelatedUsers finds the people concerned through the owners of its competence
 * instances. getUsersDefinitionByRole instead looks them up on the EvaluationSubject definition,
 * and ScenarioInstance turns that result into uids.
 */
package com.talvotec.evalcomp.domain.instance;

import com.talvotec.evalcomp.domain.EObject;
import com.talvotec.evalcomp.domain.Message;
import com.talvotec.evalcomp.domain.Ressource;
import com.talvotec.evalcomp.domain.User;
import com.talvotec.evalcomp.domain.definition.EvaluationSubject;
import com.talvotec.evalcomp.domain.examen.ExamenInstance;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class EvaluationSubjectInstance extends EObject {
	

	
	Set<CompetenceInstance> competenceInstances = new HashSet<CompetenceInstance>();
	EvaluationSubject evaluationSubject;
	Long id;
	/**
	 * Unlike competenceInstances and ressources, this set has no initializer, so getMessages
	 * returns null until setMessages is called.
	 */
	Set<Message> messages;
	Set<Ressource> ressources = new HashSet<Ressource>();
	ScenarioInstance scenarioInstance;
	String evaluateurChoiceArgument;
	String name;
	String description;
	Date creationDate;
	ExamenInstance examenInstance;
	
	public Set<CompetenceInstance> getCompetenceInstances() {
		return competenceInstances;
	}
	public EvaluationSubject getEvaluationSubject() {
		return evaluationSubject;
	}
	public Long getId() {
		return id;
	}
	public Set<Message> getMessages() {
		return messages;
	}

	/**
	 * Builds a new set on each call from the owner of every competence instance. An owner shared
	 * by several instances appears once, and an empty competenceInstances set gives an empty
	 * result.
	 */
	public Set<User> getRelatedUsers() {
		Set<User> su = new HashSet<User>();
		for(CompetenceInstance ci : getCompetenceInstances()) {
			su.add(ci.getOwner());
		}
		return su;

		
	}

	
	public Set<Ressource> getRessources() {
		return ressources;
	}
	public ScenarioInstance getScenarioInstance() {
		return scenarioInstance;
	}
	public String getEvaluateurChoiceArgument() {
		return evaluateurChoiceArgument;
	}
	public void setCompetenceInstances(Set<CompetenceInstance> competenceInstances) {
		this.competenceInstances = competenceInstances;
	}
	public void setEvaluationSubject(EvaluationSubject evaluationSubject) {
		this.evaluationSubject = evaluationSubject;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setMessages(Set<Message> messages) {
		this.messages = messages;
	}
	public void setRessources(Set<Ressource> ressources) {
		this.ressources = ressources;
	}
	public void setScenarioInstance(ScenarioInstance scenarioInstance) {
		this.scenarioInstance = scenarioInstance;
	}
	public void setEvaluateurChoiceArgument(String evaluateurChoiceArgument) {
		this.evaluateurChoiceArgument = evaluateurChoiceArgument;
	}
	
	/**
	 * Delegates to the EvaluationSubject definition, so evaluationSubject must be set first. The
	 * result reflects the definition, not who holds a local role in the running scenario.
	 */
	public Set<User> getUsersDefinitionByRole(String role) {
		return this.evaluationSubject.getUsersByRole(role);
		
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public Date getCreationDate() {
		return creationDate;
	}
	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}
	public ExamenInstance getExamenInstance() {
		return examenInstance;
	}
	public void setExamenInstance(ExamenInstance examenInstance) {
		
		this.examenInstance = examenInstance;
	}
	
}
