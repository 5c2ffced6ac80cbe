/*
 * Holds a plan's descriptive data (creator, organisation, city, creation date), four lock flags,
 * and the sets of method evaluations, plan references, scenario definition plans and evaluation
 * definitions attached to it. Most members are plain accessors. The one computed method walks the
 * plan references and merges, role by role, the entities each reference finds for a given set of
 * evaluation objects. Affectation handling and the role cache come from the PlanComponent base.
 */
package com.talvotec.evalcomp.domain.plan;

import com.talvotec.evalcomp.domain.Entity;
import com.talvotec.evalcomp.domain.definition.EvaluationDefinition;
import com.talvotec.evalcomp.domain.definition.EvaluationObject;
import com.talvotec.evalcomp.domain.definition.MethodEval;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Plan extends PlanComponent {

    Date creationDate;
    String creatorName;
    /**
     * The lock flags default to false. This class only stores and returns them; no method here
     * reads them to decide anything.
     */
    boolean entityLock = false;
    /**
     * Unlike the other sets, evaluationDefinitions starts null and stays null until
     * setEvaluationDefinitions is called.
     */
    Set<EvaluationDefinition> evaluationDefinitions;
    boolean methodEvalLock = false;
    Set<MethodEval> methodEvals = new HashSet<>();
    String name;
    String organisationName;
    boolean planRefLock = false;
    Set<PlanRef> planRefs = new HashSet<>();
    Set<ScenarioDefinitionPlan> scenarioDefinitionPlans = new HashSet<>();
    boolean scenarioLock = false;
    String city;

    public Plan() {
        super();
    }

    public Date getCreationDate() {
        return this.creationDate;
    }

    public String getCreatorName() {
        return this.creatorName;
    }

    public boolean getEntityLock() {
        return this.entityLock;
    }

    public Set<EvaluationDefinition> getEvaluationDefinitions() {
        return this.evaluationDefinitions;
    }

    public boolean getMethodEvalLock() {
        return this.methodEvalLock;
    }

    public Set<MethodEval> getMethodEvals() {
        return this.methodEvals;
    }

    public String getName() {
        return this.name;
    }

    public String getOrganisationName() {
        return this.organisationName;
    }

    public boolean getPlanRefLock() {
        return this.planRefLock;
    }

    public Set<PlanRef> getPlanRefs() {
        return this.planRefs;
    }

    /**
     * Merges the per-reference maps into one: the first set seen for a role is stored as is, and
     * later sets for that role are added into it. Keys come from each PlanRef's own role list, not
     * from getRoles here, and the plan's own affectations are not consulted. With no plan
     * references the map is empty. Example: two references yielding ROLE_PJURY {a} and ROLE_PJURY
     * {b} give ROLE_PJURY {a, b}.
     */
    public Map<String, Set<Entity>> getRelatedRoleEntitiesMap(Set<EvaluationObject> seo) {
        Map<String, Set<Entity>> map = new HashMap<>();
        for (PlanRef pr : this.getPlanRefs()) {
            Map<String, Set<Entity>> maptmp = pr.getRelatedRoleEntitiesMap(seo);
            for (Map.Entry<String, Set<Entity>> e : maptmp.entrySet()) {
                String role = e.getKey();
                Set<Entity> users = e.getValue();
                if (map.containsKey(role)) {
                    map.get(role).addAll(users);
                } else {
                    // The stored set is the one the PlanRef built for this call, so adding later
                    // users into it does not change that PlanRef's state.
                    map.put(role, users);
                }
            }
        }
        return map;
    }

    /**
     * A new set is built on every call, so callers may modify it without affecting later calls.
     */
    public Set<String> getRoles() {
        Set<String> roles = new HashSet<>();
        roles.add("ROLE_MANAGER");
        roles.add("ROLE_PEDA");
        roles.add("ROLE_SCO");
        return roles;
    }

    public Set<ScenarioDefinitionPlan> getScenarioDefinitionPlans() {
        return this.scenarioDefinitionPlans;
    }

    public boolean getScenarioLock() {
        return this.scenarioLock;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setEntityLock(boolean entityLock) {
        this.entityLock = entityLock;
    }

    public void setEvaluationDefinitions(Set<EvaluationDefinition> evaluationDefinitions) {
        this.evaluationDefinitions = evaluationDefinitions;
    }

    public void setMethodEvalLock(boolean methodEvalLock) {
        this.methodEvalLock = methodEvalLock;
    }

    public void setMethodEvals(Set<MethodEval> methodEvals) {
        this.methodEvals = methodEvals;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrganisationName(String organisationName) {
        this.organisationName = organisationName;
    }

    public void setPlanRefLock(boolean planRefLock) {
        this.planRefLock = planRefLock;
    }

    public void setPlanRefs(Set<PlanRef> planRefs) {
        this.planRefs = planRefs;
    }

    public void setScenarioDefinitionPlans(Set<ScenarioDefinitionPlan> scenarioDefinitionPlans) {
        this.scenarioDefinitionPlans = scenarioDefinitionPlans;
    }

    public void setScenarioLock(boolean scenarioLock) {
        this.scenarioLock = scenarioLock;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

}
