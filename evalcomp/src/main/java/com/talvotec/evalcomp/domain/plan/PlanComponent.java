/*
 * Base for plan parts that carry affectations, each tying an entity to a role and an evaluation
 * object, together with an id, method validation instances, a scenario definition validation and a
 * certification instance. The lookup methods scan the affectation set linearly and match by ids,
 * by equals or by role name, depending on the overload. The add and remove methods change that
 * same set. getEntitiesByRole also records each answer in mapRoleEntities, so a copy lacking
 * affectations can still answer from that cache.
 */
package com.talvotec.evalcomp.domain.plan;

import com.talvotec.evalcomp.domain.Affectation;
import com.talvotec.evalcomp.domain.EObject;
import com.talvotec.evalcomp.domain.Entity;
import com.talvotec.evalcomp.domain.Role;
import com.talvotec.evalcomp.domain.certification.MethodCertInstance;
import com.talvotec.evalcomp.domain.definition.EvaluationObject;
import com.talvotec.evalcomp.domain.definition.MethodValidation;
import com.talvotec.evalcomp.domain.definition.MethodValidationInstance;
import com.talvotec.evalcomp.domain.definition.ScenarioDefinitionValidation;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import net.sf.gilead.annotations.ReadOnly;
import net.sf.gilead.annotations.ServerOnly;

public class PlanComponent extends EObject {
    /**
     * Maps a role name to entities and is filled by getEntitiesByRole; a cached value may be null
     * when no affectation had the role. The affectation set below is marked server-only for
     * Gilead, and this cache is what getEntitiesByRole falls back to when that set is absent.
     */
    @ReadOnly
    Map<String, Set<Entity>> mapRoleEntities = new HashMap<>();
    @ServerOnly
    Set<Affectation> affectations;
    Long id;
    Set<MethodValidationInstance> methodValidationInstances = new HashSet<>();
    ScenarioDefinitionValidation scenarioDefinitionValidation;
    MethodCertInstance methodCertInstance;

    public PlanComponent() {
        super();
    }

    /**
     * Copies every affectation of each given entity into the set returned by getAffectations.
     */
    public void addEntities(Set<Entity> entities) {
        for (Entity entity : entities) {
            this.getAffectations().addAll(entity.getAffectations());
        }
    }

    /**
     * Returns the first affectation, in set iteration order, whose entity, role and evaluation
     * object have the ids of the given objects, or null if none match. Affectations missing any of
     * the three are skipped. This reads the field directly, so affectations must be set.
     */
    public Affectation getAffectation(Entity entity, Role role, EvaluationObject eo) {
        for (Affectation a : this.affectations) {
            Role sr = a.getRole();
            Entity e = a.getEntity();
            EvaluationObject ee = a.getEvaluationObject();
            if (ee != null && sr != null && e != null && e.getId().equals(entity.getId()) && sr.getId().equals(role.getId())
                    && ee.getId().equals(eo.getId())) {
                return a;
            }
        }
        return null;
    }

    public Affectation getAffectationByIds(Long entityId, Long roleId, Long eoId) {
        for (Affectation a : this.affectations) {
            Role sr = a.getRole();
            Entity e = a.getEntity();
            EvaluationObject ee = a.getEvaluationObject();
            if (ee != null && sr != null && e != null && e.getId().equals(entityId) && sr.getId().equals(roleId)
                    && ee.getId().equals(eoId)) {
                return a;
            }
        }
        return null;
    }

    /**
     * With no stored set, a new empty set is returned but not stored, so anything added to it is
     * not kept.
     */
    public Set<Affectation> getAffectations() {
        if (this.affectations == null) {
            return new HashSet<Affectation>();
        }
        return this.affectations;
    }

    public Set<Affectation> getAffectations(Entity entity) {
        Set<Affectation> saf = new HashSet<Affectation>();
        for (Affectation a : this.affectations) {
            Entity e = a.getEntity();
            if (e.equals(entity)) {
                saf.add(a);
            }
        }
        return saf;
    }

    /**
     * <p> getAffectations that contains  entity, role </p>
     * @param entity
     * @param role
     * @return Set<Affectation>
     */
    public Set<Affectation> getAffectations(Entity entity, Role role) {
        // Matches entity and role by equals, not by id. Going through getAffectations means a null
        // set yields an empty result.
        Set<Affectation> saf = new HashSet<Affectation>();
        for (Affectation a : this.getAffectations()) {
            Role sr = a.getRole();
            Entity e = a.getEntity();
            if (sr != null && e != null && e.equals(entity) && sr.equals(role)) {
                saf.add(a);
            }
        }
        return saf;
    }

    public Set<Affectation> getAffectations(Entity entity, String role) {
        Set<Affectation> saf = new HashSet<Affectation>();
        for (Affectation a : this.affectations) {
            Role sr = a.getRole();
            Entity e = a.getEntity();
            // Here the role is matched by its name.
            if (sr != null && e != null && e.equals(entity) && sr.getName().equals(role)) {
                saf.add(a);
            }
        }
        return saf;
    }

    /**
     * Collects the distinct entities holding the named role, deduplicating by entity id so two
     * objects with the same id count once. If no affectation has the role, the result is null
     * rather than an empty set, and that null is cached too. Example: affectations (entity id 5,
     * ROLE_SCO) and (another object with id 5, ROLE_SCO) give a one-element set, while a role
     * nobody holds gives null.
     */
    public Set<Entity> getEntitiesByRole(String role) {
        Set<Entity> entities = new HashSet<Entity>();
        if (this.affectations != null) {
            Set<Long> sid = new HashSet<Long>();
            boolean rolePresent = false;
            for (Affectation a : this.affectations) {
                Role r = a.getRole();
                if (r.getName().equals(role))
                    rolePresent = true;
                if (r.getName().equals(role) && !sid.contains(a.getEntity().getId())) {
                    entities.add(a.getEntity());
                    sid.add(a.getEntity().getId());
                }
            }
            if (!rolePresent) {
                entities = null;
            }
            this.mapRoleEntities.put(role, entities);
            return entities;
        }
        // without affectations, fall back to the cached result
        if (mapRoleEntities.containsKey(role)) {
            entities = mapRoleEntities.get(role);
        }
        // An uncached role returns the empty set created above, while a role cached as null
        // returns null.
        return entities;
    }

    /**
     * Returns the entities that hold the named role on one of the given evaluation object ids;
     * affectations without a role or an evaluation object are skipped. Entities are deduplicated
     * only by equals, and the result is not cached.
     */
    public Set<Entity> getEntitiesByRolePlanEOs(String role, Set<Long> eoIds) {
        Set<Entity> entities = new HashSet<Entity>();

        for (Affectation a : this.affectations) {
            Role r = a.getRole();
            if (r == null)
                continue;
            EvaluationObject eo = a.getEvaluationObject();
            if (eo != null && r.getName().equals(role) && eoIds.contains(eo.getId())) {
                entities.add(a.getEntity());
            }
        }
        return entities;
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Removes every affectation whose entity is in the given set. It removes through the iterator
     * so the set can be changed while it is walked, and matching uses the entities' equals and
     * hashCode.
     */
    public void removeEntities(Set<Entity> entities) {
        for (Iterator<Affectation> it = this.affectations.iterator(); it.hasNext();) {
            Affectation a = it.next();
            Entity e = a.getEntity();
            if (entities.contains(e)) {
                it.remove();
            }
        }
    }

    /**
     * For each entity, removes only its affectations whose role has the given name.
     */
    public void removeEntities(Set<Entity> entities, String role) {
        for (Entity e : entities) {
            Set<Affectation> saf = this.getAffectations(e, role);
            this.getAffectations().removeAll(saf);
        }
    }

    public void setAffectations(Set<Affectation> affectations) {
        this.affectations = affectations;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * <p> return MethodValidationInstance that its type = "P" </p>
     * @return MethodValidationInstance
     */
    @ServerOnly
    public MethodValidationInstance getMethodValidationInstance() {
        // Returns the first instance whose method validation has type "P", in set iteration order,
        // or null when none does or the set is null.
        if (this.methodValidationInstances == null)
            this.getMethodValidationInstances();
        if (this.methodValidationInstances != null) {
            for (MethodValidationInstance mvi : this.methodValidationInstances) {
                MethodValidation mv = mvi.getMethodValidation();
                if (mv.getType().equals("P")) {
                    return mvi;
                }
            }
        }
        return null;
    }

    public ScenarioDefinitionValidation getScenarioDefinitionValidation() {
        return this.scenarioDefinitionValidation;
    }

    public void setScenarioDefinitionValidation(ScenarioDefinitionValidation scenarioDefinitionValidation) {
        this.scenarioDefinitionValidation = scenarioDefinitionValidation;
    }

    public Map<String, Set<Entity>> getMapRoleEntities() {
        return mapRoleEntities;
    }

    public void setMapRoleEntities(Map<String, Set<Entity>> mapRoleEntities) {
        this.mapRoleEntities = mapRoleEntities;
    }

    public MethodCertInstance getMethodCertInstance() {
        return methodCertInstance;
    }

    public void setMethodCertInstance(MethodCertInstance methodCertInstance) {
        this.methodCertInstance = methodCertInstance;
    }

    /**
     * <p> return MethodValidationInstance that its type = "T"</p>
     * @return MethodValidationInstance
     */
    @ServerOnly
    public MethodValidationInstance getMethodValidationInstanceTheorique() {
        // Runs the same search for type "T". When several instances match, which one comes back
        // depends on the set's iteration order.
        if (this.methodValidationInstances == null)
            this.getMethodValidationInstances();
        for (MethodValidationInstance mvi : this.methodValidationInstances) {
            MethodValidation mv = mvi.getMethodValidation();
            if (mv.getType().equals("T")) {
                return mvi;
            }
        }
        return null;
    }

    public Set<MethodValidationInstance> getMethodValidationInstances() {
        return this.methodValidationInstances;
    }


    public void setMethodValidationInstances(Set<MethodValidationInstance> methodValidationInstances) {
        this.methodValidationInstances = methodValidationInstances;
    }

}
