/*
 * A resource item bound to one evaluation subject instance. Name, path, owner and the other common
 * fields come from RessourceAbstract.
 */
package com.talvotec.evalcomp.domain;

import com.talvotec.evalcomp.domain.instance.EvaluationSubjectInstance;

public class Ressource extends RessourceAbstract {

	EvaluationSubjectInstance evaluationSubjectInstance;

	public EvaluationSubjectInstance getEvaluationSubjectInstance() {
		return evaluationSubjectInstance;
	}

	public void setEvaluationSubjectInstance(EvaluationSubjectInstance evaluationSubjectInstance) {
		this.evaluationSubjectInstance = evaluationSubjectInstance;
	}
}
