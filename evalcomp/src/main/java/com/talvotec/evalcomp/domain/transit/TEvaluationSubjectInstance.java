/*
 * Pairs an EvaluationSubjectInstance with a Process so both travel together; both references start
 * null and are only stored and returned.
 */
package com.talvotec.evalcomp.domain.transit;

import com.talvotec.evalcomp.domain.EObject;
import com.talvotec.evalcomp.domain.instance.EvaluationSubjectInstance;

public class TEvaluationSubjectInstance extends EObject{

	private EvaluationSubjectInstance evaluationSubjectInstance; 
	/**
	 * Independent of the instance above: setting one never updates the other.
	 */
	private Process process;
	
	public EvaluationSubjectInstance getEvaluationSubjectInstance() {
		return evaluationSubjectInstance;
	}
	public void setEvaluationSubjectInstance(
			EvaluationSubjectInstance evaluationSubjectInstance) {
		this.evaluationSubjectInstance = evaluationSubjectInstance;
	}
	public Process getProcess() {
		return process;
	}
	public void setProcess(Process process) {
		this.process = process;
	}
	
	
}
