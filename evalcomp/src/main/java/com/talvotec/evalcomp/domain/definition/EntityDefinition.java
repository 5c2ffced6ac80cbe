package com.talvotec.evalcomp.domain.definition;

import com.talvotec.evalcomp.domain.instance.EvaluationInstance;

import java.util.HashSet;
import java.util.Set;

/**
 * Une entity définition désigne un ensemble homogène d individus soumis à une évaluation.
 * Chaque évaluationDéfinition doit avoir au moins une entityDefinition associée
 * Otherwise, une définition peut contenir 2 catégories d'entityDefinition: le déclencheur de l'évaluation et le "reste"
 * Pour chaque évaluation, une entity définition peut avoir une instance: elle contient alors les ressources évaluées
 * (hors celles déjà associées à une autre instance d entitydef).
 *
 */
public class EntityDefinition extends EntityDefinitionAbstract {

	/**
	 * This set starts null while evaluationSubjects starts empty. Check it before iterating.
	 */
	Set<EvaluationInstance> evaluationInstances;
	Set<EvaluationSubject> evaluationSubjects = new HashSet<EvaluationSubject>();

	/**
	 * @return the evaluationInstances
	 */
	public Set<EvaluationInstance> getEvaluationInstances() {
		return evaluationInstances;
	}

	/**
	 * Returns the live set. EvaluationDefinition.removeESAll removes subjects through it to clear
	 * back-references.
	 */
	public Set<EvaluationSubject> getEvaluationSubjects() {
		return evaluationSubjects;
	}

	public void setEvaluationInstances(
			Set<EvaluationInstance> evaluationInstances) {
		this.evaluationInstances = evaluationInstances;
	}

	public void setEvaluationSubjects(Set<EvaluationSubject> evaluationSubjects) {
		this.evaluationSubjects = evaluationSubjects;
	}
}
