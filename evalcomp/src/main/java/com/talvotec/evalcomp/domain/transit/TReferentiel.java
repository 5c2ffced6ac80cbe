/*
 * Gathers, for one id, its competences mapped to their recorded states, related users, PlanRefs,
 * roles per PlanRef id and a subscription per PlanRef id. getCompetencesValidability splits
 * competences by whether any state is validable, and getCompetencesByDomains builds on it to group
 * them by domain. getCompetencesByEvaluations groups them by the evaluation definition state of
 * each recorded state. Equality and hashing use the id only, so the id must be set before the
 * object goes into a hash set or map.
 */
package com.talvotec.evalcomp.domain.transit;

import com.talvotec.evalcomp.domain.EObject;
import com.talvotec.evalcomp.domain.User;
import com.talvotec.evalcomp.domain.definition.ProcessRoleDefinition;
import com.talvotec.evalcomp.domain.plan.PlanRef;
import com.talvotec.evalcomp.domain.plan.Subscription;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class TReferentiel extends EObject{
	/**
	 * Each competence maps to the states recorded for it; getCompetencesValidability needs every
	 * value to be a non-null set, while getCompetencesByEvaluations also accepts null or empty
	 * ones.
	 */
	Map<TCompetence , Set<TCompetenceState>> competenceInfos = new HashMap<TCompetence, Set<TCompetenceState>>();
	String description;
	boolean forme = false;
	Long id;
	String name;
	Set<User> relatedUsers = new HashSet<User>();
	/**
	 * Unlike the other collections, it starts null, so getPlanRefs returns null until setPlanRefs
	 * is called.
	 */
	Set<PlanRef> planRefs;
	/**
	 * Table d'associations entre PlanRef id => Role
	 */
	Map<Long, Set<ProcessRoleDefinition>> rolesOfPlanRefs = new HashMap<Long, Set<ProcessRoleDefinition>>();
	/**
	 * Table d'associations entre PlanRef id => Subscription
	 */
	Map<Long, Subscription> userSubscriptions = new HashMap<Long, Subscription>();
	
	/**
	 * Returns false through the caught exception for a foreign type or a null id on either side.
	 */
	@Override
	public boolean equals(Object obj) {
		try{
			TReferentiel o =(TReferentiel)obj;
			return (this.getId().equals(o.getId()));
		}catch(Exception e){
			return false;
		}
	}
	public Map<TCompetence, Set<TCompetenceState>> getCompetenceInfos() {
		return competenceInfos;
	}
	/**
	 * Merges the two sets from getCompetencesValidability into one, which modifies only the fresh
	 * set built by that call, then groups by getDomain using HashMap keys, so a competence whose
	 * domain is null lands under the null key. It inherits the rule that no state set may be null.
	 */
	public Map<TDomain,Set<TCompetence>> getCompetencesByDomains(){
		Map<TDomain,Set<TCompetence>> m = new HashMap<TDomain, Set<TCompetence>>();
		Map<String, Set<TCompetence>> cv = getCompetencesValidability();
		Set<TCompetence> all = cv.get("validable");
		all.addAll(cv.get("nonvalidable"));
		for (TCompetence tc : all){
			TDomain td = tc.getDomain();
			if (!m.containsKey(td))m.put(td,new HashSet<TCompetence>());
			m.get(td).add(tc);
		}
		return m;
		
	}
	public Map<TEvaluationDefinitionState,Set<TCompetence>> getCompetencesByEvaluations (){
		Map<TEvaluationDefinitionState, Set<TCompetence>> TES= new HashMap<TEvaluationDefinitionState, Set<TCompetence>>();
		// This placeholder with id 0 is always present in the result, even when empty; it collects
		// competences without states and states without an evaluation definition. Because equality
		// is by id, a real state with id 0 shares this bucket.
		TEvaluationDefinitionState LostEval = new TEvaluationDefinitionState();
		LostEval.setId(new Long(0));
		Set<TCompetence> lostset = new HashSet<TCompetence>();
		TES.put(LostEval, lostset);
		
		for (Map.Entry<TCompetence, Set<TCompetenceState>> e: getCompetenceInfos().entrySet()){
			TCompetence tc = e.getKey();
			Set<TCompetenceState> stcs = e.getValue();
			// A competence whose states point to two evaluations appears in both sets: states for
			// evaluations 3 and 7 put it under keys 3 and 7.
			if (stcs == null || stcs.isEmpty() )
				TES.get(LostEval).add(tc);
			else
				for (TCompetenceState tcs:stcs){
					TEvaluationDefinitionState TEDS = tcs.getEvaluationDefinitionState();
					// The else belongs to the null test, so a new set is created only for a real
					// evaluation not yet seen; the placeholder already has its set. A non-null
					// state with a null id throws NullPointerException in containsKey.
					if (TEDS==null)TEDS = LostEval;
					else  if (!TES.containsKey(TEDS))TES.put(TEDS,new HashSet<TCompetence>());
					TES.get(TEDS).add(tc);
				}
		}
		return TES;
		}
	
	/**
	 * Marks a competence validable when at least one of its states isValidable: states {false,
	 * true} give validable, and an empty set gives nonvalidable. Both keys are always present. A
	 * null state set throws NullPointerException in the inner loop.
	 */
	public Map<String, Set<TCompetence>> getCompetencesValidability(){
		Map<String, Set<TCompetence>> m = new HashMap<String, Set<TCompetence>>();
		Set<TCompetence> stc = new HashSet<TCompetence>();
		Set<TCompetence> stcw = new HashSet<TCompetence>();
		
		for (Map.Entry<TCompetence, Set<TCompetenceState>> e: getCompetenceInfos().entrySet()){
			TCompetence tc = e.getKey();
			Set<TCompetenceState> stcs = e.getValue();
			boolean validable = false;
			for (TCompetenceState tcs:stcs)if (tcs.isValidable()){
				validable = true;
				break;
			}
			if (validable)stc.add(tc);else stcw.add(tc);
		}
		m.put("validable", stc);
		m.put("nonvalidable", stcw);
		return m;
	}
	public String getDescription() {
		return description;
	}
	public Long getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public Set<User> getRelatedUsers() {
		return relatedUsers;
	}
	/**
	 * Throws NullPointerException on a null id; ids that differ only above the low 32 bits share a
	 * hash code but stay unequal.
	 */
	@Override
	public int hashCode() {
		return getId().intValue();
	}
	public boolean isForme() {
		return forme;
	}
	public void setCompetenceInfos(
			Map<TCompetence, Set<TCompetenceState>> competenceInfos) {
		this.competenceInfos = competenceInfos;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setForme(boolean forme) {
		this.forme = forme;
	}
	public void setId(Long id) {
		this.id = id;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	public void setRelatedUsers(Set<User> su) {
		this.relatedUsers = su;
		
	}
	public Set<PlanRef> getPlanRefs() {
		return planRefs;
	}
	public void setPlanRefs(Set<PlanRef> planRefs) {
		this.planRefs = planRefs;
	}
	
	/**
	 * Keys by planRef.getId() and creates the set on first use, so later roles for the same id
	 * accumulate in it.
	 */
	public void addRoleOfPlanRef(PlanRef planRef, ProcessRoleDefinition prd) {
		if(!rolesOfPlanRefs.containsKey(planRef.getId())){
			rolesOfPlanRefs.put(planRef.getId(), new HashSet<ProcessRoleDefinition>());
		}
		rolesOfPlanRefs.get(planRef.getId()).add(prd);
	}
	
	/**
	 * Returns null, not an empty set, when no role was added for that PlanRef id.
	 */
	public Set<ProcessRoleDefinition> getRolesOfPlanRef(PlanRef planRef) {
		return rolesOfPlanRefs.get(planRef.getId());
	}
	
	public Map<Long, Set<ProcessRoleDefinition>> getRolesOfPlanRefs() {
		return rolesOfPlanRefs;
	}
	public void setRolesOfPlanRefs(Map<Long, Set<ProcessRoleDefinition>> rolesOfPlanRefs) {
		this.rolesOfPlanRefs = rolesOfPlanRefs;
	}
	
	/**
	 * Holds one subscription per PlanRef id: a second call with the same id replaces the first.
	 */
	public void addSubscriptionOfPlanRef(PlanRef pr, Subscription subscription){
		userSubscriptions.put(pr.getId(), subscription);
	}
	/**
	 * Null when no subscription was stored for prId.
	 */
	public Subscription getSubscription(Long prId){
		return userSubscriptions.get(prId);
	}
	public Map<Long, Subscription> getUserSubscriptions() {
		return userSubscriptions;
	}
	public void setUserSubscriptions(Map<Long, Subscription> us) {
		this.userSubscriptions=us;
	}
	
}
