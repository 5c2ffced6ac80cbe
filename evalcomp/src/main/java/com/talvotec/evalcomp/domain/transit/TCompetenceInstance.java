/*
 * Holds one competence instance's id, domain, level, evaluator name, last change and state, all
 * written through setters.
 */
package com.talvotec.evalcomp.domain.transit;

import com.talvotec.evalcomp.domain.EObject;
import com.talvotec.evalcomp.domain.definition.Level;

import java.util.Date;

/**
 * Transit form of one competence instance: its level, evaluator and state.
 */
public class TCompetenceInstance extends EObject {
	Long id;
	TDomain domain;
	/**
	 * The level is the definition-side Level, so threshold comparisons go through its MethodEval.
	 */
	Level level;
	String evaluateurName;
	Date lastModified;
	int state;

	public Level getLevel() {
		return level;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setDomain(TDomain domain) {
		this.domain = domain;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	public void setEvaluateurName(String evaluateurName) {
		this.evaluateurName = evaluateurName;
	}

	public void setLastModified(Date lastModified) {
		this.lastModified = lastModified;
	}

	public void setState(int state) {
		this.state = state;
	}
}
