/*
 * Holds an evaluation subject's links to entity definitions, evaluation objects, subject
 * instances, event activities, resource definitions, an evaluation definition and an exam
 * definition, and derives views from them. getRelatedReferentiels maps each evaluation object to
 * its Referentiel. getUsersByRole gathers users from the entity definitions whose role name
 * matches. getComputedName joins evaluation object names when no explicit name is set. Collection
 * fields start as empty HashSets, but the setters replace them with whatever set is passed,
 * including null.
 */
package com.talvotec.evalcomp.domain.definition;

import com.talvotec.evalcomp.domain.EObject;
import com.talvotec.evalcomp.domain.RessourceDefinition;
import com.talvotec.evalcomp.domain.User;
import com.talvotec.evalcomp.domain.examen.ExamenDef;
import com.talvotec.evalcomp.domain.instance.EvaluationSubjectInstance;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EvaluationSubject extends EObject {
	Set<EntityDefinition> entityDefinitions=new HashSet<EntityDefinition>();
	public Set<EntityDefinition> getEntityDefinitions() {
		return entityDefinitions;
	}

	public EvaluationDefinition getEvaluationDefinition() {
		return evaluationDefinition;
	}

	public Set<EvaluationObject> getEvaluationObjects() {
		return evaluationObjects;
	}

	public Set<EvaluationSubjectInstance> getEvaluationSubjectInstances() {
		return evaluationSubjectInstances;
	}

	public Set<EventActivity> getEventActivities() {
		return eventActivities;
	}

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	/**
	 * 
	 * @return l'ensemble des referentiel associes a ce sujet d'evaluation
	 * @see EvaluationObject#getReferentiel()
	 */
	public Set<Referentiel> getRelatedReferentiels(){
		Set<Referentiel> sr=new HashSet<Referentiel>();
		// Only reachable after setEvaluationObjects(null); an empty set is returned instead of
		// iterating.
		if(evaluationObjects==null){
			return sr;
		}
		for(EvaluationObject eo:evaluationObjects){
			// A Referentiel returns itself from getReferentiel, so a referentiel listed directly
			// among the evaluation objects contributes itself; objects sharing one referentiel
			// yield it once.
			sr.add(eo.getReferentiel());
		}
		return sr;
	}
	public Set<RessourceDefinition> getRessourceDefinitions() {
		return ressourceDefinitions;
	}

	Set<EvaluationObject> evaluationObjects=new HashSet<EvaluationObject>();
	Set<EvaluationSubjectInstance> evaluationSubjectInstances=new HashSet<EvaluationSubjectInstance>();
	Set<EventActivity> eventActivities=new HashSet<EventActivity>();
	EvaluationDefinition evaluationDefinition;
	Long id;
	ExamenDef examenDef;
	String name;
	Set<RessourceDefinition> ressourceDefinitions=new HashSet<RessourceDefinition>();
	public void setEntityDefinitions(Set<EntityDefinition> entityDefinitions) {
		this.entityDefinitions = entityDefinitions;
	}
	public void setEvaluationDefinition(EvaluationDefinition evaluationDefinition) {
		this.evaluationDefinition = evaluationDefinition;
	}
	public void setEvaluationObjects(Set<EvaluationObject> evaluationObjects) {
		this.evaluationObjects = evaluationObjects;
	}
	public void setEvaluationSubjectInstances(
			Set<EvaluationSubjectInstance> evaluationSubjectInstances) {
		this.evaluationSubjectInstances = evaluationSubjectInstances;
	}
	public void setEventActivities(Set<EventActivity> eventActivities) {
		this.eventActivities = eventActivities;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setRessourceDefinitions(Set<RessourceDefinition> ressourceDefinitions) {
		this.ressourceDefinitions = ressourceDefinitions;
	}
	/**
	 * Role names are compared exactly and case-sensitively; users found under several matching
	 * definitions appear once, and no match gives an empty set.
	 */
	public Set<User> getUsersByRole(String role){
		Set<User> su=new HashSet<User>();
		for(EntityDefinition EDef:entityDefinitions){
			if(EDef.getProcessRoleDefinition().getName().equals(role)){
				su.addAll(EDef.getUsers());
			}
		}
		return su;
	}

	/**
	 * An explicit name wins; otherwise object names are sorted and joined with "/". Example:
	 * objects "B" and "A" give "A/B"; no objects give "".
	 */
	public String getComputedName(){
		String name="";
		if(getName()==null){
		List<EvaluationObject> listEO=new ArrayList<EvaluationObject>(getEvaluationObjects());
		// Sorting by name makes the result independent of HashSet iteration order.
		Collections.sort(listEO, new Comparator<EvaluationObject>() {
			@Override
			public int compare(EvaluationObject eo1, EvaluationObject eo2) {
				return eo1.getName().compareTo(eo2.getName());
			}
		});
		for(EvaluationObject obj:listEO){
			// Adds the separator only after the first name, so there is no leading slash.
			if(!name.equals("")){
				name+="/";
			}
			name+=obj.getName();
			}
		return name;
		} else {
			return getName();
		}
	}

	public ExamenDef getExamenDef() {
		return examenDef;
	}

	public void setExamenDef(ExamenDef examenDef) {
		this.examenDef = examenDef;
	}

}
