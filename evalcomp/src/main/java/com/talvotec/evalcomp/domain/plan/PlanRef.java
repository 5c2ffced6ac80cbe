/*
 * Ties a plan to a referentiel and carries certification and validation dates, a scenario
 * certification definition, notification text and subscription settings. It inherits the
 * affectation set from PlanComponent and uses it in getRelatedRoleEntitiesMap. Plan calls that
 * method on each of its references to gather the entities of three fixed roles for given
 * evaluation objects.
 */
package com.talvotec.evalcomp.domain.plan;

import com.talvotec.evalcomp.domain.Entity;
import com.talvotec.evalcomp.domain.certification.ScenarioDefCert;
import com.talvotec.evalcomp.domain.definition.EvaluationObject;
import com.talvotec.evalcomp.domain.definition.Referentiel;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PlanRef extends PlanComponent {

    Date certDate;
    Plan plan;
    Referentiel referentiel;
    Date validationDate;
    ScenarioDefCert scenarioDefCert;
    /**
     * Defaults: validation view off, frequency 1, subscription type 0 and no restriction. Both
     * subscription dates are set to the time the object is created.
     */
    Boolean viewValidation = false;
    Integer frequency = 1;
    String notificationText;
    Date subscribeStart = new Date();
    Date subscribeEnd = new Date();
    Integer subscribeType = 0;
    Boolean subscribeRestriction = false;
    /**
     * Both subscription sets start null, unlike the inherited sets, until their setters are
     * called.
     */
    Set<Subscription> subscriptions;
    Set<SubscribeRestriction> subscribeRestrictions;

    public PlanRef() {
    }

    public Date getCertDate() {
        return this.certDate;
    }

    public Plan getPlan() {
        return this.plan;
    }

    public Referentiel getReferentiel() {
        return this.referentiel;
    }

    /**
     * Turns the evaluation objects into a set of ids, then calls getEntitiesByRolePlanEOs for each
     * role from getRoles. Every role therefore appears as a key, even when its set is empty.
     * Example: with objects of ids 10 and 11 and one affectation (e1, ROLE_PJURY, object 10), the
     * result is Evaluateurs {}, ROLE_PJURY {e1}, ROLE_MJURY {}.
     */
    public Map<String, Set<Entity>> getRelatedRoleEntitiesMap(Set<EvaluationObject> seo) {
        Map<String, Set<Entity>> map = new HashMap<String, Set<Entity>>();
        Set<Long> eoIds = new HashSet<Long>();
        for (EvaluationObject eo : seo) {
            eoIds.add(eo.getId());
        }

        for (String role : getRoles()) {
            Set<Entity> us = getEntitiesByRolePlanEOs(role, eoIds);
            if (map.containsKey(role)) {
                map.get(role).addAll(us);
            } else {
                map.put(role, us);
            }
        }
        return map;
    }

    /**
     * These names are matched against the roles' names in the affectations. A new set is returned
     * on each call.
     */
    public Set<String> getRoles() {
        Set<String> roles = new HashSet<String>();
        roles.add("Evaluateurs");
        roles.add("ROLE_PJURY");
        roles.add("ROLE_MJURY");
        return roles;
    }

    public void setCertDate(Date certDate) {
        this.certDate = certDate;
    }

    public void setPlan(Plan plan) {
        this.plan = plan;
    }

    public void setReferentiel(Referentiel referentiel) {
        this.referentiel = referentiel;
    }

    public ScenarioDefCert getScenarioDefCert() {
        return this.scenarioDefCert;
    }

    public void setScenarioDefCert(ScenarioDefCert scenarioDefCert) {
        this.scenarioDefCert = scenarioDefCert;
    }

    public Boolean getViewValidation() {
        return this.viewValidation;
    }

    public void setViewValidation(Boolean viewValidation) {
        this.viewValidation = viewValidation;
    }

    public Integer getFrequency() {
        return this.frequency;
    }

    public void setFrequency(Integer frequency) {
        this.frequency = frequency;
    }

    public String getNotificationText() {
        return this.notificationText;
    }

    public void setNotificationText(String notificationText) {
        this.notificationText = notificationText;
    }

    public Date getValidationDate() {
        return this.validationDate;
    }

    public void setValidationDate(Date validationDate) {
        this.validationDate = validationDate;
    }

    public Date getSubscribeStart() {
        return this.subscribeStart;
    }

    public void setSubscribeStart(Date subscribeStart) {
        this.subscribeStart = subscribeStart;
    }

    public Date getSubscribeEnd() {
        return this.subscribeEnd;
    }

    public void setSubscribeEnd(Date subscribeEnd) {
        this.subscribeEnd = subscribeEnd;
    }

    public Integer getSubscribeType() {
        return this.subscribeType;
    }

    public void setSubscribeType(Integer subscribeType) {
        this.subscribeType = subscribeType;
    }

    public Boolean getSubscribeRestriction() {
        return this.subscribeRestriction;
    }

    public void setSubscribeRestriction(Boolean subscribeRestriction) {
        this.subscribeRestriction = subscribeRestriction;
    }

    public Set<Subscription> getSubscriptions() {
        return this.subscriptions;
    }

    public void setSubscriptions(Set<Subscription> subscriptions) {
        this.subscriptions = subscriptions;
    }

    public Set<SubscribeRestriction> getSubscribeRestrictions() {
        return this.subscribeRestrictions;
    }

    public void setSubscribeRestrictions(Set<SubscribeRestriction> subscribeRestrictions) {
        this.subscribeRestrictions = subscribeRestrictions;
    }
}
