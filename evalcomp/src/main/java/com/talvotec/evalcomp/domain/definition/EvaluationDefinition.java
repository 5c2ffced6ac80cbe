package com.talvotec.evalcomp.domain.definition;

import com.talvotec.evalcomp.domain.EObject;
import com.talvotec.evalcomp.domain.RessourceDefinition;
import com.talvotec.evalcomp.domain.User;
import com.talvotec.evalcomp.domain.examen.ExamenDef;
import com.talvotec.evalcomp.domain.instance.EvaluationInstance;
import com.talvotec.evalcomp.domain.plan.Plan;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Une EvaluationDefinition regroupe ce qui est utilisé pour lancer une évaluation.
 * Ce qui est défini ici s'applique à toutes les instances associées
 */
public class EvaluationDefinition extends EObject {
	Date dateEnd;
	Date dateStart;
	String description;
	Set<EvaluationInstance> evaluationInstances;
	Set<EvaluationSubject> evaluationSubjects = new HashSet<EvaluationSubject>();
	Long id;

	Integer instanciationMode = MODE_INDIVIDUAL;
	MethodEval methodEval;
	String name;
	Date notifyDate;

	User owner;
	Plan plan;

	Set<ScenarioDefinition> scenarioDefinitions = new HashSet<ScenarioDefinition>();

	Set<ExamenDef> examenDefs;

	int state = INITIAL;

	/**
	 * State and error codes overlap: DELETED and ERROR_EDEF_ES are both 5, and FINISHED and
	 * ERROR_DATE are both 4. The number alone cannot tell a state from an error.
	 */
	public final static int DELETED = 5;

	public final static int ERROR_DATE = 4;

	public final static int ERROR_DATE_DEADLINES = 6;

	public final static int ERROR_EDEF_ES = 5;

	public final static int ERROR_ENTITYDEFINITION = 2;

	public final static int ERROR_EVALUATIONSUBJECT = 3;

	public final static int ERROR_METHODEVALUATION = 8;

	public final static int ERROR_PLAN = 9;

	public final static int ERROR_SCENARIODEFINITION = 1;

	public final static int ERROR_STATE = 7;

	public final static int FINISHED = 4;

	public final static int INITIAL = 0;

	public final static int MODE_COLLECTIVE = 2;

	public final static int MODE_ENTITYDEFINITION = 1;

	public final static int MODE_INDIVIDUAL = 0;

	public final static int MODE_NONE = -1;

	public final static int PAUSED = 3;

	public final static int PUBLISHED = 1;

	public final static int RUNNING = 2;

	/**
	 * @return the dateEnd
	 */
	public Date getDateEnd() {
		return dateEnd;
	}

	/**
	 * @return the dateStart
	 */
	public Date getDateStart() {
		return dateStart;
	}

	/**
	 * @return the description
	 */

	public String getDescription() {
		return description;
	}

	/**
	 * On donne le choix à l'appelant d'inclure ou pas les entityDefinitions associées aux ressources. Si true, on
	 * effectue un "deep" get. Si false, on s' arrête aux entityDefinitions directement associées aux définitions de
	 * processusDefinition
	 * 
	 */

	public Set<EntityDefinition> getEntityDefinitions(Boolean deep) {
		Set<EntityDefinition> sedefs = new HashSet<EntityDefinition>();

		for (ScenarioDefinition sd : scenarioDefinitions) {
			if (sd != null)
				sedefs.addAll(sd.getAllEntityDefinitions(deep));
		}
		return sedefs;

	}

	/**
	 * On considère le "deep" get
	 * 
	 */

	public Set<EntityDefinition> getEntityDefinitions() {
		return getEntityDefinitions(true);

	}

	/**
	 * Users are matched by uid, not by object equality. A member with a null uid makes this throw.
	 * The break stops scanning an entity definition once it matches.
	 */
	public Set<EntityDefinition> getEntityDefinitionsForUser(User u) {

		Set<EntityDefinition> sed = new HashSet<EntityDefinition>();
		for (EntityDefinition EDef : getEntityDefinitions(true)) {
			for (User uu : EDef.getUsers()) {
				if (uu.getUid().equals(u.getUid())) {
					sed.add(EDef);
					break;
				}
			}
		}
		return sed;
	}

	/**
	 * @return the evaluationInstances
	 */
	public Set<EvaluationInstance> getEvaluationInstances() {
		return evaluationInstances;
	}

	public Set<EvaluationSubject> getEvaluationSubjects() {
		return evaluationSubjects;
	}

	/**
	 * @return the id
	 */
	public Long getId() {
		return id;
	}

	/**
	 * @return the instanciationMode
	 */
	public Integer getInstanciationMode() {
		return instanciationMode;
	}

	/**
	 * Uses the shallow get, so only entity definitions tied directly to the scenario roles count.
	 * getOtherUnits returns the complement of this result over the same set.
	 */
	public Set<EntityDefinition> getInstanciationUnits() {
		Set<EntityDefinition> sed = new HashSet<EntityDefinition>();
		for (EntityDefinition ed : this.getEntityDefinitions(false)) {
			if (ed.isAssociateWithInitRoleDefinition()) {
				sed.add(ed);
			}
		}
		return sed;
	}

	/**
	 * @return the methodEval
	 */
	public MethodEval getMethodEval() {
		return methodEval;
	}

	/**
	 * @return the name
	 */

	public String getName() {
		return name;
	}

	/**
	 * @return the notifyDate
	 */
	public Date getNotifyDate() {
		return notifyDate;
	}

	public Set<EntityDefinition> getOtherUnits() {
		Set<EntityDefinition> sed = new HashSet<EntityDefinition>();
		for (EntityDefinition ed : this.getEntityDefinitions(false)) {
			if (!ed.isAssociateWithInitRoleDefinition()) {
				sed.add(ed);
			}
		}
		return sed;
	}

	/**
	 * @return the owner
	 */
	public User getOwner() {
		return owner;
	}

	/**
	 * @return the plan
	 */
	public Plan getPlan() {
		return plan;
	}

	/**
	 * A null subject set gives an empty result. Both branches return the same set.
	 */
	public Set<Referentiel> getRelatedReferentiels() {
		Set<Referentiel> sr = new HashSet<Referentiel>();
		if (evaluationSubjects != null) {
			for (EvaluationSubject es : evaluationSubjects) {
				sr.addAll(es.getRelatedReferentiels());
			}
			return sr;
		} else
			return sr;
	}

	/**
	 * Unlike getRelatedReferentiels, this method throws when evaluationSubjects is null.
	 */
	public Set<RessourceDefinition> getRelatedRessourceDefinitions() {
		Set<RessourceDefinition> srd = new HashSet<RessourceDefinition>();
		for (EvaluationSubject ES : getEvaluationSubjects()) {
			srd.addAll(ES.getRessourceDefinitions());
		}
		return srd;
	}

	/**
	 * @return the scenarioDefinitions
	 */
	public Set<ScenarioDefinition> getScenarioDefinitions() {
		return scenarioDefinitions;
	}

	public int getState() {
		return state;
	}

	/**
	 * Récupération des uid associés à un rôle donné
	 */
	public Set<String> getUsersUIDByRole(String role) {
		// Role names are compared exactly and case-sensitively. Entity definitions without a role
		// are skipped, and a role with a null name throws.
		Set<String> ss = new HashSet<String>();
		for (EntityDefinition edef : getEntityDefinitions(true)) {
			ProcessRoleDefinition prd = edef.getProcessRoleDefinition();
			if (prd != null && prd.getName().equals(role)) {

				for (User u : edef.getUsers()) {
					ss.add(u.getUid());
				}

			}
		}
		return ss;
	}

	/**
	 * Only RUNNING and PAUSED count as active. PUBLISHED does not.
	 */
	public boolean isActive() {
		if (getState() == RUNNING || getState() == PAUSED)
			return true;

		return false;
	}

	/**
	 * Enlève la (ou les) ed passées des pd & prd
	 * 
	 * @param sed
	 */
	public void removeEDefAll(Set<EntityDefinition> sed) {
		// The sub-scenarios are cleared too, as addEDef attaches to them. A scenario without a pid
		// throws here.
		for (ScenarioDefinition sd : scenarioDefinitions) {
			Set<ScenarioDefinitionAbstract> ssda = new HashSet<ScenarioDefinitionAbstract>(sd.getAllChildren());
			ssda.add(sd);
			for (ScenarioDefinitionAbstract sda : ssda) {
				ProcessInstanciationDefinition pid = sda.getPid();
				for (ProcessRoleDefinition prd : pid.getProcessRoleDefinitions()) {
					prd.getEntityDefinitions().removeAll(sed);
				}
			}
		}
	}

	/**
	 * Une entity definition ne peut etre rattachée qu' une fois dans un scenario (ou sous scenario)
	 * 
	 * @param edef
	 */
	public void addEDef(EntityDefinition edef) {
		Set<EntityDefinition> sed = getEntityDefinitions(true);
		Set<Long> ids = new HashSet<Long>();
		for (EntityDefinition edd : sed) {
			ids.add(edd.getId());
		}

		// The check is done on ids against the deep set, so a different object with an already
		// attached id is ignored. A null id matches any attached entity definition that also has a
		// null id.
		if (ids.contains(edef.getId())) {
			return;
		}

		// The sub-scenarios are collected too, so roles defined deeper in the tree also receive
		// the entity definition.
		Set<ScenarioDefinitionAbstract> ssda = new HashSet<ScenarioDefinitionAbstract>();
		for (ScenarioDefinition sd : scenarioDefinitions) {
			ssda.add(sd);
			ssda.addAll(sd.getAllChildren());
		}

		// rattachement au premier rôle correspondant de chaque scénario
		for (ScenarioDefinitionAbstract sda : ssda) {
			for (ProcessRoleDefinition prd : sda.getPid().getProcessRoleDefinitions()) {
				// The entity definition must have a role definition with a non-null id, or this
				// throws.
				if (edef.getProcessRoleDefinition().getId().equals(prd.getId())) {
					prd.getEntityDefinitions().add(edef);
					break;
				}
			}
		}
	}

	/**
	 * permet de supprimer une évaluation subject
	 * 
	 * @param ses
	 */
	public void removeESAll(Set<EvaluationSubject> ses) {
		// Matches are collected first and removed after the loop, because removing from
		// evaluationSubjects while iterating it would throw ConcurrentModificationException.
		// Back-references on the entity definitions are cleared before that.
		Set<EvaluationSubject> sesi = new HashSet<EvaluationSubject>();
		for (EvaluationSubject es : evaluationSubjects) {

			if (ses.contains(es)) {

				for (EntityDefinition ed : es.getEntityDefinitions()) {
					ed.getEvaluationSubjects().remove(es);
				}

				sesi.add(es);
			}
		}

		evaluationSubjects.removeAll(sesi);

	}

	/**
	 * @param dateEnd the dateEnd to set
	 */
	public void setDateEnd(Date dateEnd) {
		this.dateEnd = dateEnd;
	}

	/**
	 * @param dateStart the dateStart to set
	 */
	public void setDateStart(Date dateStart) {
		this.dateStart = dateStart;
	}

	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @param evaluationInstances the evaluationInstances to set
	 */
	public void setEvaluationInstances(
			Set<EvaluationInstance> evaluationInstances) {
		this.evaluationInstances = evaluationInstances;
	}

	public void setEvaluationSubjects(Set<EvaluationSubject> evaluationSubjects) {
		this.evaluationSubjects = evaluationSubjects;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * @param instanciationMode the instanciationMode to set
	 */
	public void setInstanciationMode(Integer instanciationMode) {
		this.instanciationMode = instanciationMode;
	}

	/**
	 * @param methodEval the methodEval to set
	 */
	public void setMethodEval(MethodEval methodEval) {
		this.methodEval = methodEval;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @param notifyDate the notifyDate to set
	 */
	public void setNotifyDate(Date notifyDate) {
		this.notifyDate = notifyDate;
	}

	/**
	 * @param owner the owner to set
	 */
	public void setOwner(User owner) {
		this.owner = owner;
	}

	/**
	 * @param plan the plan to set
	 */
	public void setPlan(Plan plan) {
		this.plan = plan;
	}

	/**
	 * @param scenarioDefinitions the scenarioDefinitions to set
	 */
	public void setScenarioDefinitions(
			Set<ScenarioDefinition> scenarioDefinitions) {
		this.scenarioDefinitions = scenarioDefinitions;
	}

	/**
	 * Bypasses the transition rules of setStateFlow.
	 */
	public void setState(int newstate) {
		state = newstate;
	}

	/**
	 * Allowed moves are INITIAL to PUBLISHED, RUNNING, FINISHED or DELETED; PUBLISHED to INITIAL,
	 * RUNNING or DELETED; RUNNING to PAUSED, FINISHED or DELETED; PAUSED to RUNNING, FINISHED or
	 * DELETED; and FINISHED to DELETED. DELETED is final. Any other request, including one to the
	 * current state, is ignored silently. For example, RUNNING followed by PUBLISHED stays
	 * RUNNING. Passing ERROR_DATE (4) acts as FINISHED.
	 */
	public void setStateFlow(int newstate) {
		boolean setOK = false;
		switch (state) {
		case INITIAL:
			switch (newstate) {
			case PUBLISHED:
				setOK = true;
				break;
			case RUNNING:
				setOK = true;
				break;
			case FINISHED:
				setOK = true;
				break;
			case DELETED:
				setOK = true;
				break;
			}
			break;
		case PUBLISHED:
			switch (newstate) {
			case INITIAL:
				setOK = true;
				break;
			case DELETED:
				setOK = true;
				break;
			case RUNNING:
				setOK = true;
				break;
			}
			break;
		case RUNNING:
			switch (newstate) {
			case FINISHED:
				setOK = true;
				break;
			case DELETED:
				setOK = true;
				break;
			case PAUSED:
				setOK = true;
				break;
			}
			break;
		case PAUSED:
			switch (newstate) {
			case FINISHED:
				setOK = true;
				break;
			case DELETED:
				setOK = true;
				break;
			case RUNNING:
				setOK = true;
				break;
			}
			break;
		case FINISHED:
			switch (newstate) {
			case DELETED:
				setOK = true;
				break;
			}
			break;
		case DELETED:

			break;
		}

		if (setOK) {
			state = newstate;
		}
	}

	/**
	 * The hash depends only on id, and a null id hashes to 31. Changing the id of an instance
	 * already in a HashSet makes it unreachable there.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Compares exact classes, so a subclass instance never equals a base instance.
		if (getClass() != obj.getClass())
			return false;
		EvaluationDefinition other = (EvaluationDefinition) obj;
		// All instances with a null id are equal, so a set keeps only one of them.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}

	public Set<ExamenDef> getExamenDefs() {
		return examenDefs;
	}

	public void setExamenDefs(Set<ExamenDef> examenDefs) {
		this.examenDefs = examenDefs;
	}

}
