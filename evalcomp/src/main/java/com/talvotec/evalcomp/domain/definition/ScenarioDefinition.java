/*
 * Scenario definition tied to an EvaluationDefinition, adding two type-name string constants.
 */
package com.talvotec.evalcomp.domain.definition;

public class ScenarioDefinition extends ScenarioDefinitionAbstract {
	public EvaluationDefinition getEvaluationDefinition() {
		return evaluationDefinition;
	}
	public void setEvaluationDefinition(EvaluationDefinition evaluationDefinition) {
		this.evaluationDefinition = evaluationDefinition;
	}
	EvaluationDefinition evaluationDefinition;
	public static final String EVALUATION="EVALUATION";
	public static final String EVALUATION_EXAMEN="EVALUATION-EXAMEN";
}
