/*
 * Records one evaluation of a competence: which competence it is, who evaluated it, whose it is,
 * the level reached, a motivation text, a group name and a modification date, all attached to one
 * EvaluationSubjectInstance. A numeric state goes from INITIAL to TRANSMITTED through setState,
 * and isValidable combines that state with the level to decide validity.
 */
package com.talvotec.evalcomp.domain.instance;

import com.talvotec.evalcomp.domain.EObject;
import com.talvotec.evalcomp.domain.User;
import com.talvotec.evalcomp.domain.definition.Competence;
import com.talvotec.evalcomp.domain.definition.Level;

import java.util.Date;

public class CompetenceInstance extends EObject {
	
	Competence competence;


	public Competence getCompetence() {
		return competence;
	}


	public void setCompetence(Competence competence) {
		this.competence = competence;
	}

	User evaluateur;

	public User getEvaluateur() {
		return evaluateur;
	}


	public void setEvaluateur(User evaluateur) {
		this.evaluateur = evaluateur;
	}

	EvaluationSubjectInstance evaluationSubjectInstance;

	
	
	/**
	 * @return the evaluationSubjectInstance
	 */
	public EvaluationSubjectInstance getEvaluationSubjectInstance() {
		return evaluationSubjectInstance;
	}

	/**
	 * @param evaluationsubjectinstance the evaluationSubjectInstance to set
	 */
	public void setEvaluationSubjectInstance(
			EvaluationSubjectInstance evaluationsubjectinstance) {
		this.evaluationSubjectInstance = evaluationsubjectinstance;
	}
	
	
	Date lastModified;
	public Long getId() {
		return id;
	}


	public void setId(Long id) {
		this.id = id;
	}


	public Date getLastModified() {
		return lastModified;
	}


	public void setLastModified(Date date) {
		this.lastModified = date;
	}

	Level level;
	


	public Level getLevel() {
		return level;
	}


	public void setLevel(Level level) {
		this.level = level;
	}

	User owner;
	public User getOwner() {
		return owner;
	}


	public void setOwner(User owner) {
		this.owner = owner;
	}

	String groupName;
	String competenceMotivation;

	public String getCompetenceMotivation() {
		return competenceMotivation;
	}


	public void setCompetenceMotivation(String competenceMotivation) {
		this.competenceMotivation = competenceMotivation;
	}

	Long id;
	
	/**
	 * State codes held in the state field; setState accepts any int, and isValidable only looks
	 * for TRANSMITTED.
	 */
	public static final int INITIAL = 0;

	public static final int TRANSMITTED = 1; 
	
	int state = INITIAL;
	
	public int getState() {
		return state;
	}


	public void setState(int state) {
		this.state = state;
	}

	/**
	 * True only for a TRANSMITTED instance whose level is at or above the threshold, as reported
	 * by Level's two checks. For an INITIAL instance, the && stops before the level is read, so
	 * the answer is false whatever the level.
	 */
	public boolean isValidable()
	{
		if((getState() == TRANSMITTED) && (getLevel().isGreaterThanThreshold() || getLevel().isThreshold()))
		{
				return true;
		}
		
		return false;
	}

	public String getGroupName() {
		return groupName;
	}


	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	
}
