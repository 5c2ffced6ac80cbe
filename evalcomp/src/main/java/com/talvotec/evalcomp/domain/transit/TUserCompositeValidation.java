/*
 * Gathers, for one user, the competences of a referential and each competence instance recorded
 * against them across evaluation campaigns, plus a validation state per evaluation object.
 * addCompetence must run for a competence before addCompetenceInstance for it, since the latter
 * fetches the inner map the former creates and looks up the domain it registered. Instances are
 * stored under "ESI id-occurrence" keys, and those keys are also grouped per campaign in mapEDESI.
 * finish() is called last: it swaps each instance's level and method for fresh copies and sorts
 * each campaign's keys by subject instance creation date.
 */
package com.talvotec.evalcomp.domain.transit;

import com.talvotec.evalcomp.domain.EObject;
import com.talvotec.evalcomp.domain.certification.UserValidationInstance;
import com.talvotec.evalcomp.domain.definition.Competence;
import com.talvotec.evalcomp.domain.definition.EvaluationDefinition;
import com.talvotec.evalcomp.domain.definition.Level;
import com.talvotec.evalcomp.domain.definition.MethodEval;
import com.talvotec.evalcomp.domain.definition.Referentiel;
import com.talvotec.evalcomp.domain.instance.CompetenceInstance;
import com.talvotec.evalcomp.domain.instance.EvaluationSubjectInstance;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TUserCompositeValidation extends EObject {

    /**
     * Sentinel beside the three state codes below; addUserValidationInstance never assigns it.
     */
    public static final Integer MISSING = -1;
    /**
     * PAS D'ACQUISITION
     */
    public static final Integer INVALIDATE = 0;
    /**
     * ACQUISITION VALID
     */
    public static final Integer VALIDATE = 1;
    /**
     * En attente
     */
    public static final Integer WAIT = 2;
    private TReferentiel referenciel;
    Long planId;
    String planName = "";
    String scenarioName = "";
    String methodName = "";
    String methodDescription = "";
    String expression = "";
    String expressionDomain = "";
    /**
     * Null until setMethodValidationParameters runs, which then installs a private copy.
     */
    Map<String, Integer> methodValidationParameters;
    /**
     * Keyed by evaluation object id, valued INVALIDATE, VALIDATE or WAIT; a later instance for the
     * same object overwrites the earlier state.
     */
    Map<Long, Integer> userValidationState = new HashMap<Long, Integer>();
    // cle NOM_EV + ID_EV, valeur NOM_EV
    Map<String, String> mapCampagns = new HashMap<String, String>();
    // cle NOM_EV + ID_EV, valeur liste de ID_ESI-INDEX
    Map<String, List<String>> mapEDESI = new HashMap<String, List<String>>();
    /**
     * Keyed by domain id; addCompetenceInstance reads it to attach a domain to each instance.
     */
    Map<Long, TDomain> mapDomains = new HashMap<Long, TDomain>();
    /**
     * Keyed by competence id, pointing at the domain built when that competence was added.
     */
    Map<Long, TDomain> mapCompetenceDomain = new HashMap<Long, TDomain>();
    Map<Long, TCompetence> mapCompetences = new HashMap<Long, TCompetence>();
    /**
     * Keyed by ESI id; the comparator in finish() resolves keys through it, so every ESI listed in
     * mapEDESI must be here.
     */
    Map<Long, EvaluationSubjectInstance> mapESI = new HashMap<Long, EvaluationSubjectInstance>();

    /**
     * Competences par EvaluationInstance, cle compétence
     */
    Map<Long, Map<String, TCompetenceInstance>> map = new HashMap<Long, Map<String, TCompetenceInstance>>();
    /**
     * Kept as the caller's map, unlike methodValidationParameters, which is copied.
     */
    private Map<String, String> mvpd;

    /**
     * Acquisition wins over state: acquired gives VALIDATE whatever the state, not acquired and
     * DONE gives INVALIDATE, anything else gives WAIT.
     */
    public void addUserValidationInstance(UserValidationInstance uvi) {
        Integer state = null;
        if (uvi.getAcquired()) {
            state = VALIDATE;
        } else {
            if (uvi.getState().equals(UserValidationInstance.DONE)) {
                state = INVALIDATE;
            } else {
                state = WAIT;
            }
        }
        this.userValidationState.put(uvi.getEvaluationObject().getId(), state);
    }

    /**
     * Precondition: addCompetence was called for this competence, otherwise c is null and the put
     * below throws NullPointerException.
     */
    public void addCompetenceInstance(CompetenceInstance ci) {
        EvaluationDefinition ed = ci.getEvaluationSubjectInstance().getScenarioInstance().getEvaluationInstance()
                .getEvaluationDefinition();
        // The key joins name and id so campaigns sharing a name stay apart, e.g. name "Audit" with
        // id 12 gives "Audit12".
        this.mapCampagns.put(
                "" + ed.getName() + ed.getId(),
                ed.getName());
        Long cId = ci.getCompetence().getId();
        EvaluationSubjectInstance ESI = ci.getEvaluationSubjectInstance();
        // Stamps the scenario instance's creation date onto the subject instance itself; finish()
        // sorts by this date.
        ESI.setCreationDate(ci.getEvaluationSubjectInstance().getScenarioInstance().getCreationDate());
        Long idESI = ESI.getId();
        Map<String, TCompetenceInstance> c = map.get(cId);
        TCompetenceInstance tci = new TCompetenceInstance();
        // Null when the competence's domain was never registered through addCompetence.
        tci.setDomain(mapDomains.get(ci.getCompetence().getDomain().getId()));
        tci.setId(ci.getId());
        tci.setLevel(ci.getLevel());
        if (ci.getEvaluateur() != null)
            tci.setEvaluateurName(ci.getEvaluateur().getLastname() + " " + ci.getEvaluateur().getFirstname());
        tci.setLastModified(ci.getLastModified());
        tci.setState(ci.getState());
        // Occurrence index within this competence: if "57-1" and "57-2" already exist, count is 2
        // and the new key is "57-3"; the first instance of ESI 57 gets "57-1".
        int count = getCompetenceESIsIndex(cId, idESI);
        count = count + 1;
        String idESIIndex = idESI + "-" + count;
        c.put(idESIIndex, tci);

        // The campaign list is created the first time its key is seen.
        if (!mapEDESI.containsKey("" + ed.getName() + ed.getId())) {
            mapEDESI.put("" + ed.getName() + ed.getId(), new ArrayList<String>());
        }
        // The list is per campaign while keys are per competence, so two competences both
        // evaluated in ESI 57 each produce "57-1" but the list holds it once; mapESI is only
        // filled alongside the list.
        if (!mapEDESI.get("" + ed.getName() + ed.getId()).contains(idESIIndex)) {
            mapEDESI.get("" + ed.getName() + ed.getId()).add(idESIIndex);
            mapESI.put(idESI, ESI);
        }
    }

    /**
     * Calling this again for the same id replaces its inner map, dropping instances already added
     * for it, and replaces the domain entry with a new TDomain.
     */
    public void addCompetence(Competence c) {
        Long cId = c.getId();
        map.put(cId, new HashMap<String, TCompetenceInstance>());
        TCompetence tc = new TCompetence();
        tc.setId(c.getId());
        tc.setDescription(c.getDescription());
        tc.setRequired(c.getRequired());
        tc.setName(c.getName());
        TDomain tdom = new TDomain();
        tdom.setId(c.getDomain().getId());
        tdom.setDescription(c.getDomain().getDescription());
        tdom.setName(c.getDomain().getName());
        this.mapCompetences.put(c.getId(), tc);
        this.mapDomains.put(c.getDomain().getId(), tdom);
        this.mapCompetenceDomain.put(c.getId(), tdom);
    }

    /**
     * Keeps only the referential's id, name and description; a second call replaces the first.
     */
    public void addReferenciel(Referentiel r) {
        referenciel = new TReferentiel();
        referenciel.setId(r.getId());
        referenciel.setName(r.getName());
        referenciel.setDescription(r.getDescription());
    }

    /**
     * Returns the live map, so callers' changes affect this object.
     */
    public Map<Long, Map<String, TCompetenceInstance>> getMap() {
        return map;
    }

    /**
     * Includes competences that received no instance, since addCompetence creates the entry up
     * front.
     */
    public Set<Long> getCompetences() {
        return this.map.keySet();
    }

    /**
     * A set, so two competences sharing a name yield one entry.
     */
    public Set<String> getCompetenceNames() {
        Set<String> competencesNames = new HashSet<String>();
        for (TCompetence tc : this.mapCompetences.values()) {
            competencesNames.add(tc.getName());
        }
        return competencesNames;
    }

    /**
     * Follows the sorted key order, so index i matches getCampagnsKeys().get(i); campaigns sharing
     * a name give repeated names.
     */
    public List<String> getCampagnsNames() {
        List<String> keys = this.getCampagnsKeys();
        List<String> cn = new ArrayList<String>();
        for (String key : keys) {
            cn.add(this.mapCampagns.get(key));
        }
        return cn;
    }

    /**
     * Plain string order on name+id, so "Audit12" sorts before "Audit3".
     */
    public List<String> getCampagnsKeys() {
        List<String> keys = new ArrayList<String>(this.mapCampagns.keySet());
        Collections.sort(keys);
        return keys;
    }

    /**
     * Call after all adds; it rewrites levels in place and reorders mapEDESI lists.
     */
    public void finish() {
        for (Long cId : map.keySet()) {
            Map<String, TCompetenceInstance> c = map.get(cId);
            for (TCompetenceInstance ci : c.values()) {
                if (ci != null) {
                    // Builds a detached copy of the level from its getter values, replacing the
                    // original on the instance.
                    Level l = new Level();
                    MethodEval m = new MethodEval();
                    l.setId(ci.getLevel().getId());
                    l.setValue(ci.getLevel().getValue());
                    l.setName(ci.getLevel().getName());
                    l.setInitial(ci.getLevel().getInitial());
                    l.setThreshold(ci.getLevel().isThreshold());
                    m.setId(ci.getLevel().getMethodEval().getId());
                    m.setEDCount(ci.getLevel().getMethodEval().getEDCount());
                    m.setName(ci.getLevel().getMethodEval().getName());
                    // Rebuilds the method's level set from copies, each pointing back to the new
                    // method m, so the copied graph never refers to the originals.
                    m.setLevels(new HashSet<Level>());
                    for (Level d : ci.getLevel().getMethodEval().getLevels()) {
                        Level a = new Level();
                        a.setId(d.getId());
                        a.setName(d.getName());
                        a.setValue(d.getValue());
                        a.setInitial(d.getInitial());
                        a.setThreshold(d.isThreshold());
                        a.setMethodEval(m);
                        m.getLevels().add(a);
                    }
                    l.setMethodEval(m);
                    ci.setLevel(l);
                }
            }
        }

        // Orders each campaign's keys chronologically by the creation date set in
        // addCompetenceInstance.
        for (List<String> e : mapEDESI.values()) {
            Collections.sort(e, new Comparator<String>() {
                @Override
                public int compare(String sidESI1, String sidESI2) {
                    // A limit of 2 splits at the first dash, so "57-3" yields ESI id "57".
                    String id1 = sidESI1.split("-", 2)[0];
                    String id2 = sidESI2.split("-", 2)[0];
                    Long idESI1 = new Long(id1);
                    Long idESI2 = new Long(id2);
                    EvaluationSubjectInstance ESI1 = mapESI.get(idESI1);
                    EvaluationSubjectInstance ESI2 = mapESI.get(idESI2);
                    // Collections.sort is stable, so keys with equal dates keep their insertion
                    // order, such as "57-1" before "57-2".
                    return ESI1.getCreationDate().compareTo(ESI2.getCreationDate());

                }
            });
        }
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public String getMethodName() {
        return this.methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public String getMethodDescription() {
        return methodDescription;
    }

    public void setMethodDescription(String methodDescription) {
        this.methodDescription = methodDescription;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getScenarioName() {
        return scenarioName;
    }

    public void setScenarioName(String scenarioName) {
        this.scenarioName = scenarioName;
    }

    public Map<Long, TDomain> getMapDomains() {
        return mapDomains;
    }

    public void setMapDomains(Map<Long, TDomain> mapDomains) {
        this.mapDomains = mapDomains;
    }

    public Map<Long, TDomain> getMapCompetenceDomain() {
        return mapCompetenceDomain;
    }

    public void setMapCompetenceDomain(
            Map<Long, TDomain> mapCompetenceDomain) {
        this.mapCompetenceDomain = mapCompetenceDomain;
    }

    /**
     * An id never passed to addCompetence makes get return null and this call throw
     * NullPointerException.
     */
    public String getCompetenceName(Long competenceId) {
        return mapCompetences.get(competenceId).getName();
    }

    /**
     * Same for a domain id absent from mapDomains.
     */
    public String getDomainName(Long domainId) {
        return mapDomains.get(domainId).getName();
    }

    public Map<Long, Integer> getUserValidationState() {
        return userValidationState;
    }

    public void setUserValidationState(Map<Long, Integer> userValidationState) {
        this.userValidationState = userValidationState;
    }

    public Map<String, Integer> getMethodValidationParameters() {
        return this.methodValidationParameters;
    }

    /**
     * Copies entries into a new map, so later changes to the argument are not seen; null leaves an
     * empty map rather than null.
     */
    public void setMethodValidationParameters(Map<String, Integer> methodValidationParameters) {
        this.methodValidationParameters = new HashMap<String, Integer>();
        if (methodValidationParameters == null)
            return;
        for (Map.Entry<String, Integer> entry : methodValidationParameters.entrySet()) {
            this.methodValidationParameters.put(entry.getKey(), entry.getValue());
        }

    }

    public String getExpressionDomain() {
        return expressionDomain;
    }

    public void setExpressionDomain(String expressionDomain) {
        this.expressionDomain = expressionDomain;
    }

    public Map<String, String> getMapCampagns() {
        return mapCampagns;
    }

    public void setMapCampagns(Map<String, String> mapCampagns) {
        this.mapCampagns = mapCampagns;
    }

    public Map<String, List<String>> getMapEDESI() {
        return mapEDESI;
    }

    public void setMapEDESI(Map<String, List<String>> mapEDESI) {
        this.mapEDESI = mapEDESI;
    }

    public Map<Long, TCompetence> getMapCompetences() {
        return mapCompetences;
    }

    public void setMapCompetences(Map<Long, TCompetence> mapCompetences) {
        this.mapCompetences = mapCompetences;
    }

    public Map<Long, EvaluationSubjectInstance> getMapESI() {
        return mapESI;
    }

    public void setMapESI(Map<Long, EvaluationSubjectInstance> mapESI) {
        this.mapESI = mapESI;
    }

    public void setMap(Map<Long, Map<String, TCompetenceInstance>> map) {
        this.map = map;
    }

    public TReferentiel getReferenciel() {
        return referenciel;
    }

    public void setReferenciel(TReferentiel referenciel) {
        this.referenciel = referenciel;
    }

    /**
     * Counts keys of this competence that begin with "idESI-"; the trailing dash keeps ESI 5 from
     * matching "57-1". Requires the competence's inner map to exist.
     */
    public int getCompetenceESIsIndex(Long competenceId, Long idESI) {
        String sIdESI = "" + idESI + "-";
        Set<String> allESIforThisComp = map.get(competenceId).keySet();
        int count = 0;
        for (String es : allESIforThisComp) {
            if (es.startsWith(sIdESI))
                count++;
        }
        return count;
    }

    public Long getPlanId() {
        return planId;
    }

    public void setPlanId(Long planId) {
        this.planId = planId;
    }

    public void setMethodValidationParamDef(Map<String, String> methodValidationParamDef) {
        mvpd = methodValidationParamDef;
    }

    public Map<String, String> getMethodValidationParamDef() {
        return mvpd;
    }
}
