/*
 * An EvaluationObject that is its own referentiel and collects competences across its domains.
 */
package com.talvotec.evalcomp.domain.definition;

import com.talvotec.evalcomp.domain.plan.PlanRef;

import java.util.HashSet;
import java.util.Set;

public class Referentiel extends EvaluationObject {
	@Override
	public Set<Competence> getAllCompetences() {
		// Union of each domain's getAllCompetences; equal competences found in two domains appear
		// once.
		Set<Competence> sc=new HashSet<Competence>();
		for(Domain d:domains){
			sc.addAll(d.getAllCompetences());
		}
		return sc;
	}
	@Override
	public Set<Domain> getDomains() {
		return domains;
	}
	public Set<PlanRef> getPlanRefs() {
		return planRefs;
	}
	@Override
	public Referentiel getReferentiel(){
		return this;
	}
	@Override
	public void setDomains(Set<Domain> domains) {
		this.domains = domains;
	}
	public void setPlanRefs(Set<PlanRef> planRefs) {
		this.planRefs = planRefs;
	}
	Set<Domain> domains=new HashSet<Domain>();
	/**
	 * No initializer, so this is null until set.
	 */
	Set<PlanRef> planRefs;

}
