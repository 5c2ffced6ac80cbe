/*
 * Part of the web-service stand-in (see WebServiceStandIn): the server's state, kept in memory,
 * and one method per web-service call the connector makes. Replies are built from the project's
 * own domain classes and rules; refusals are WsErrors codes.
 */
package com.talvotec.standin;

import static com.talvotec.evalcomp.service.ws.WsErrors.*;

import com.talvotec.evalcomp.domain.Affectation;
import com.talvotec.evalcomp.domain.Entity;
import com.talvotec.evalcomp.domain.RessourceDefinition;
import com.talvotec.evalcomp.domain.Role;
import com.talvotec.evalcomp.domain.User;
import com.talvotec.evalcomp.domain.definition.Competence;
import com.talvotec.evalcomp.domain.definition.EntityDefinition;
import com.talvotec.evalcomp.domain.definition.EntityDefinitionAbstract;
import com.talvotec.evalcomp.domain.definition.EvaluationDefinition;
import com.talvotec.evalcomp.domain.definition.EvaluationObject;
import com.talvotec.evalcomp.domain.definition.EvaluationSubject;
import com.talvotec.evalcomp.domain.definition.MethodEval;
import com.talvotec.evalcomp.domain.definition.ProcessInstanciationDefinition;
import com.talvotec.evalcomp.domain.definition.ProcessRoleDefinition;
import com.talvotec.evalcomp.domain.definition.Property;
import com.talvotec.evalcomp.domain.definition.Referentiel;
import com.talvotec.evalcomp.domain.definition.ScenarioDefinition;
import com.talvotec.evalcomp.domain.definition.ScenarioDefinitionAbstract;
import com.talvotec.evalcomp.domain.definition.SubScenarioDefinition;
import com.talvotec.evalcomp.domain.examen.Examen;
import com.talvotec.evalcomp.domain.examen.ExamenDef;
import com.talvotec.evalcomp.domain.examen.Question;
import com.talvotec.evalcomp.domain.instance.EvaluationInstance;
import com.talvotec.evalcomp.domain.instance.EvaluationSubjectInstance;
import com.talvotec.evalcomp.domain.instance.ScenarioInstance;
import com.talvotec.evalcomp.domain.plan.Plan;
import com.talvotec.evalcomp.domain.plan.PlanRef;
import com.talvotec.evalcomp.domain.transit.ContextRef;
import com.talvotec.evalcomp.domain.transit.Process;
import com.talvotec.evalcomp.domain.transit.Session;
import com.talvotec.evalcomp.domain.transit.Todo;
import com.talvotec.evalcomp.domain.transit.TransitProcessDefinition;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StandInServices {

	private long lastId = 0;
	final Map<String, User> users = new HashMap<>();
	final Map<String, Role> roles = new HashMap<>();
	final Map<Long, Plan> plans = new LinkedHashMap<>();
	final Map<Long, Referentiel> referentiels = new LinkedHashMap<>();
	final Map<Long, EvaluationObject> evaluationObjects = new HashMap<>();
	/** Scenarios by UUID. */
	final Map<String, TransitProcessDefinition> scenarios = new LinkedHashMap<>();
	final Map<Long, Property> properties = new HashMap<>();
	final Map<Long, MethodEval> methods = new LinkedHashMap<>();
	final Map<Long, Examen> examens = new LinkedHashMap<>();
	final Map<Long, EvaluationDefinition> evaluationDefinitions = new LinkedHashMap<>();
	final Map<Long, EntityDefinition> entityDefinitions = new HashMap<>();
	final Map<Long, EvaluationSubject> subjects = new HashMap<>();
	final Map<Long, RessourceDefinition> ressources = new HashMap<>();
	final Map<Long, String> contents = new HashMap<>();

	/** One counter for every id the stand-in gives. */
	Long newId() {
		return ++lastId;
	}

	/** The user of that uid, created on its first mention. */
	User user(String uid) {
		User user = users.get(uid);
		if (user == null) {
			user = new User();
			user.setId(newId());
			user.setUid(uid);
			users.put(uid, user);
		}
		return user;
	}

	/** The users named in a comma-separated list of uids. */
	Set<Entity> users(String uids) {
		Set<Entity> se = new HashSet<>();
		for (String uid : uids.split(",")) {
			if (!uid.isEmpty()) {
				se.add(user(uid));
			}
		}
		return se;
	}

	/** The role of that name, created on its first mention. */
	Role role(String name) {
		Role role = roles.get(name);
		if (role == null) {
			role = new Role();
			role.setId(newId());
			role.setName(name);
			roles.put(name, role);
		}
		return role;
	}

	// ---------------------------------------------------------------- plans

	Long addPlan(Map<String, Object> m, String login) {
		Plan plan = new Plan();
		plan.setId(newId());
		plan.setName((String) m.get("nom"));
		plan.setOrganisationName((String) m.get("organisation"));
		plan.setCity((String) m.get("ville"));
		plan.setCreationDate(new Date());
		plan.setCreatorName(login);
		plan.setAffectations(new HashSet<Affectation>());
		plans.put(plan.getId(), plan);
		return plan.getId();
	}

	Object getPlan(Long id) {
		Plan plan = plans.get(id);
		return plan != null ? plan : (Object) ERROR_PLAN_ID;
	}

	Integer updatePlanReferentiel(Long planId, Long referentielId, String action) {
		Plan plan = plans.get(planId);
		if (plan == null) {
			return ERROR_PLAN_ID;
		}
		Referentiel referentiel = referentiels.get(referentielId);
		if (referentiel == null) {
			return ERROR_REFERENTIEL_ID;
		}
		if ("add".equals(action)) {
			PlanRef planRef = new PlanRef();
			planRef.setId(newId());
			planRef.setPlan(plan);
			planRef.setReferentiel(referentiel);
			plan.getPlanRefs().add(planRef);
		} else if ("remove".equals(action)) {
			Set<PlanRef> removed = new HashSet<>();
			for (PlanRef pr : plan.getPlanRefs()) {
				if (pr.getReferentiel() == referentiel) {
					removed.add(pr);
				}
			}
			plan.getPlanRefs().removeAll(removed);
		} else {
			return ERROR_UNKNOWN_COMMAND;
		}
		return WS_OK;
	}

	Integer updatePlanEntities(Long planId, String uids, String role, String action) {
		Plan plan = plans.get(planId);
		if (plan == null) {
			return ERROR_PLAN_ID;
		}
		if (!plan.getRoles().contains(role)) {
			return ERROR_ROLE;
		}
		Set<Entity> entities = users(uids);
		if ("add".equals(action)) {
			for (Entity entity : entities) {
				Affectation a = new Affectation();
				a.setId(newId());
				a.setEntity(entity);
				a.setRole(role(role));
				a.setPlanComponent(plan);
				plan.getAffectations().add(a);
			}
		} else if ("remove".equals(action)) {
			plan.removeEntities(entities, role);
		} else {
			return ERROR_UNKNOWN_COMMAND;
		}
		return WS_OK;
	}

	// ---------------------------------------------------------------- catalogue

	Object getReferentiel(Long id) {
		Referentiel referentiel = referentiels.get(id);
		return referentiel != null ? referentiel : (Object) ERROR_REFERENTIEL_ID;
	}

	Integer updateProperty(Long id, String value) {
		Property property = properties.get(id);
		if (property == null) {
			return ERROR_PROPERTY_ID;
		}
		property.setValue(value);
		return WS_OK;
	}

	/**
	 * Exams whose author and name contain the non-empty filters and, when evaluation object ids are
	 * given, with a question on one of those objects' competences.
	 */
	ArrayList<Examen> searchExamen(String auteur, String name, String evaluationObjectIds) {
		Set<Long> competenceIds = new HashSet<>();
		for (String id : evaluationObjectIds.split(",")) {
			EvaluationObject eo = evaluationObjects.get(WebServiceStandIn.id(id));
			if (eo != null && eo.getAllCompetences() != null) {
				for (Competence c : eo.getAllCompetences()) {
					competenceIds.add(c.getId());
				}
			}
		}
		ArrayList<Examen> found = new ArrayList<>();
		for (Examen examen : examens.values()) {
			if (matches(examen.getAuteur(), auteur) && matches(examen.getNom_examen(), name)
					&& (evaluationObjectIds.isEmpty() || onCompetences(examen, competenceIds))) {
				found.add(examen);
			}
		}
		return found;
	}

	private static boolean onCompetences(Examen examen, Set<Long> competenceIds) {
		for (Question q : examen.getQuestions()) {
			if (competenceIds.contains(q.getCompetence().getId())) {
				return true;
			}
		}
		return false;
	}

	private static boolean matches(String value, String filter) {
		return filter.isEmpty() || (value != null && value.contains(filter));
	}

	Object getExamen(Long id) {
		Examen examen = examens.get(id);
		return examen != null ? examen : (Object) ERROR_EXAMEN_ID;
	}

	// ---------------------------------------------------------------- evaluation definitions

	Long addEvaluationDefinition(Map<String, Object> m) {
		String name = (String) m.get("name");
		String creator = (String) m.get("creator");
		if (name == null || name.isEmpty()) {
			return (long) ERROR_NAME_CAMPAIGN;
		}
		if (creator == null || creator.isEmpty()) {
			return (long) ERROR_CAMPAIGN_CREATOR;
		}
		EvaluationDefinition ed = new EvaluationDefinition();
		ed.setId(newId());
		ed.setName(name);
		ed.setDescription((String) m.get("description"));
		ed.setDateStart((Date) m.get("dateStart"));
		ed.setDateEnd((Date) m.get("dateEnd"));
		ed.setOwner(user(creator));
		ed.setExamenDefs(new HashSet<ExamenDef>());
		evaluationDefinitions.put(ed.getId(), ed);
		return ed.getId();
	}

	Object getEvaluationDefinition(Long id) {
		EvaluationDefinition ed = evaluationDefinitions.get(id);
		return ed != null ? ed : (Object) ERROR_CAMPAIGN_ID;
	}

	Integer editEvaluationDefinition(Map<String, Object> m) {
		EvaluationDefinition ed = evaluationDefinitions.get(m.get("edid"));
		if (ed == null) {
			return ERROR_CAMPAIGN_ID;
		}
		Date start = (Date) m.get("dateStart");
		Date end = (Date) m.get("dateEnd");
		if (end.before(start)) {
			return ERROR_DATE;
		}
		ed.setName((String) m.get("name"));
		ed.setDateStart(start);
		ed.setDateEnd(end);
		return WS_OK;
	}

	Integer deleteEvaluationDefinition(Long id) {
		EvaluationDefinition ed = evaluationDefinitions.get(id);
		if (ed == null) {
			return ERROR_CAMPAIGN_ID;
		}
		ed.setStateFlow(EvaluationDefinition.DELETED);
		return WS_OK;
	}

	Integer replacePlan(Map<String, Object> m) {
		EvaluationDefinition ed = evaluationDefinitions.get(m.get("edid"));
		if (ed == null) {
			return ERROR_CAMPAIGN_ID;
		}
		Plan plan = plans.get(m.get("planId"));
		if (plan == null) {
			return ERROR_PLAN_ID;
		}
		ed.setPlan(plan);
		return WS_OK;
	}

	Integer replaceScenarioEvaluation(Map<String, Object> m) {
		EvaluationDefinition ed = evaluationDefinitions.get(m.get("edid"));
		if (ed == null) {
			return ERROR_CAMPAIGN_ID;
		}
		TransitProcessDefinition tpd = scenarios.get(m.get("scenario"));
		if (tpd == null) {
			return ERROR_SCENARIO_EVALUATION_UUID;
		}
		for (EntityDefinition edef : ed.getEntityDefinitions(true)) {
			entityDefinitions.remove(edef.getId());
			for (EvaluationSubject es : edef.getEvaluationSubjects()) {
				es.getEntityDefinitions().remove(edef);
			}
		}
		for (ScenarioDefinitionAbstract sda : scenarioTree(ed)) {
			for (Property p : sda.getProperties()) {
				properties.remove(p.getId());
			}
		}
		ScenarioDefinition sd = scenarioDefinition(new ScenarioDefinition(), tpd);
		sd.setEvaluationDefinition(ed);
		Set<ScenarioDefinition> ssd = new HashSet<>();
		ssd.add(sd);
		ed.setScenarioDefinitions(ssd);
		return WS_OK;
	}

	/**
	 * Builds a scenario definition from a scenario: copies of its properties, one role definition
	 * per role, and a sub-scenario child for each ACTIVITY-SUB property naming another scenario.
	 */
	private <T extends ScenarioDefinitionAbstract> T scenarioDefinition(T sda, TransitProcessDefinition tpd) {
		sda.setId(newId());
		sda.setName(tpd.getName());
		sda.setProcessDefinitionId(tpd.getId());
		sda.setProcessDefinitionUUID(tpd.getUUID());
		sda.setInitRole(tpd.getInitRole());
		sda.setType(tpd.getType());
		sda.setInstanciationMode(tpd.getInstanciationMode());
		ProcessInstanciationDefinition pid = new ProcessInstanciationDefinition();
		pid.setId(newId());
		pid.setScenarioDefinitionAbstract(sda);
		sda.setPid(pid);
		for (Role role : tpd.getRoles()) {
			ProcessRoleDefinition prd = new ProcessRoleDefinition();
			prd.setId(newId());
			prd.setName(role.getName());
			prd.setInitRole(role.getName().equals(tpd.getInitRole()));
			prd.setPid(pid);
			pid.getProcessRoleDefinitions().add(prd);
		}
		sda.setChildren(new HashSet<SubScenarioDefinition>());
		for (Property p : tpd.getProperties()) {
			Property copy = new Property();
			copy.setId(newId());
			copy.setName(p.getName());
			copy.setValue(p.getValue());
			copy.setType(p.getType());
			copy.setData(p.getData());
			pid.getProperties().add(copy);
			properties.put(copy.getId(), copy);
			TransitProcessDefinition sub = scenarios.get(p.getData());
			if ("ACTIVITY-SUB".equals(p.getType()) && sub != null) {
				SubScenarioDefinition child = scenarioDefinition(new SubScenarioDefinition(), sub);
				child.setParent(sda);
				sda.getChildren().add(child);
			}
		}
		return sda;
	}

	Integer replaceMethodEval(Map<String, Object> m) {
		EvaluationDefinition ed = evaluationDefinitions.get(m.get("edid"));
		if (ed == null) {
			return ERROR_CAMPAIGN_ID;
		}
		MethodEval method = methods.get(m.get("methodId"));
		if (method == null) {
			return ERROR_METHOD_EVALUATION_ID;
		}
		ed.setMethodEval(method);
		return WS_OK;
	}

	/** Takes the subjects out of the definition and out of the stand-in. */
	private void removeSubjects(EvaluationDefinition ed, Set<EvaluationSubject> ses) {
		ed.removeESAll(ses);
		for (EvaluationSubject es : ses) {
			subjects.remove(es.getId());
		}
	}

	/** A new evaluation subject of the definition. */
	private EvaluationSubject subject(EvaluationDefinition ed) {
		EvaluationSubject es = new EvaluationSubject();
		es.setId(newId());
		es.setEvaluationDefinition(ed);
		ed.getEvaluationSubjects().add(es);
		subjects.put(es.getId(), es);
		return es;
	}

	/** add takes an exam id and gives it an ExamenDef with its own subject; remove takes the ExamenDef's id. */
	Integer updateExamen(Long edId, Long id, String action) {
		EvaluationDefinition ed = evaluationDefinitions.get(edId);
		if (ed == null) {
			return ERROR_CAMPAIGN_ID;
		}
		if ("add".equals(action)) {
			Examen examen = examens.get(id);
			if (examen == null) {
				return ERROR_EXAMEN_ID;
			}
			ExamenDef def = new ExamenDef();
			def.setId(newId());
			def.setName(examen.getNom_examen());
			def.setExamen(examen);
			def.setEvaluationDefinition(ed);
			EvaluationSubject es = subject(ed);
			es.setName(def.getName());
			es.setExamenDef(def);
			def.setEvaluationSubject(es);
			ed.getExamenDefs().add(def);
		} else if ("remove".equals(action)) {
			ExamenDef def = null;
			for (ExamenDef d : ed.getExamenDefs()) {
				if (d.getId().equals(id)) {
					def = d;
				}
			}
			if (def == null) {
				return ERROR_EXAMEN_ID;
			}
			ed.getExamenDefs().remove(def);
			removeSubjects(ed, Collections.singleton(def.getEvaluationSubject()));
		} else {
			return ERROR_UNKNOWN_COMMAND;
		}
		return WS_OK;
	}

	/** The definition's scenarios and all their sub-scenarios. */
	private static Set<ScenarioDefinitionAbstract> scenarioTree(EvaluationDefinition ed) {
		Set<ScenarioDefinitionAbstract> tree = new HashSet<>();
		for (ScenarioDefinition sd : ed.getScenarioDefinitions()) {
			tree.add(sd);
			tree.addAll(sd.getAllChildren());
		}
		return tree;
	}

	/** The role definitions of that name in the definition's scenarios and their sub-scenarios. */
	private List<ProcessRoleDefinition> roleDefinitions(EvaluationDefinition ed, String role) {
		List<ProcessRoleDefinition> found = new ArrayList<>();
		for (ScenarioDefinitionAbstract sda : scenarioTree(ed)) {
			for (ProcessRoleDefinition prd : sda.getPid().getProcessRoleDefinitions()) {
				if (prd.getName().equals(role)) {
					found.add(prd);
				}
			}
		}
		return found;
	}

	Integer updateEvaluationDefinitionEntities(Long edId, String uids, String role, String action) {
		EvaluationDefinition ed = evaluationDefinitions.get(edId);
		if (ed == null) {
			return ERROR_CAMPAIGN_ID;
		}
		List<ProcessRoleDefinition> prds = roleDefinitions(ed, role);
		if (prds.isEmpty()) {
			return ERROR_ROLE;
		}
		Set<Entity> entities = users(uids);
		if ("add".equals(action)) {
			for (ProcessRoleDefinition prd : prds) {
				EntityDefinition edef = new EntityDefinition();
				edef.setId(newId());
				edef.setProcessRoleDefinition(prd);
				edef.setEntites(new HashSet<>(entities));
				ed.addEDef(edef);
				entityDefinitions.put(edef.getId(), edef);
			}
		} else if ("remove".equals(action)) {
			for (ProcessRoleDefinition prd : prds) {
				for (EntityDefinitionAbstract edef : prd.getEntityDefinitions()) {
					edef.getEntites().removeAll(entities);
				}
			}
		} else {
			return ERROR_UNKNOWN_COMMAND;
		}
		return WS_OK;
	}

	@SuppressWarnings("unchecked")
	Integer updateEvaluationObjects(Map<String, Object> m) {
		EvaluationDefinition ed = evaluationDefinitions.get(m.get("edid"));
		if (ed == null) {
			return ERROR_CAMPAIGN_ID;
		}
		Set<EvaluationObject> seo = new HashSet<>();
		for (Long id : (List<Long>) m.get("evaluationObjects")) {
			EvaluationObject eo = evaluationObjects.get(id);
			if (eo == null) {
				return ERROR_REFERENTIEL_ID;
			}
			seo.add(eo);
		}
		if ("add".equals(m.get("action"))) {
			for (EvaluationObject eo : seo) {
				subject(ed).getEvaluationObjects().add(eo);
			}
		} else if ("remove".equals(m.get("action"))) {
			Set<EvaluationSubject> ses = new HashSet<>();
			for (EvaluationSubject es : ed.getEvaluationSubjects()) {
				if (!Collections.disjoint(es.getEvaluationObjects(), seo)) {
					ses.add(es);
				}
			}
			removeSubjects(ed, ses);
		} else {
			return ERROR_UNKNOWN_COMMAND;
		}
		return WS_OK;
	}

	Integer associateEDefToES(Map<String, Object> m) {
		EntityDefinition edef = entityDefinitions.get(m.get("idEDef"));
		if (edef == null) {
			return ERROR_ENTITYDEFINITION;
		}
		EvaluationSubject es = subjects.get(m.get("idES"));
		if (es == null) {
			return ERROR_EVALUATION_SUBJECT;
		}
		if ("add".equals(m.get("action"))) {
			es.getEntityDefinitions().add(edef);
			edef.getEvaluationSubjects().add(es);
		} else if ("remove".equals(m.get("action"))) {
			es.getEntityDefinitions().remove(edef);
			edef.getEvaluationSubjects().remove(es);
		} else {
			return ERROR_UNKNOWN_COMMAND;
		}
		return WS_OK;
	}

	/**
	 * Starts the definition: one evaluation instance, and per subject a subject instance and a
	 * scenario instance in which every user of every entity definition holds its role.
	 */
	Integer instantiateED(Long id) {
		EvaluationDefinition ed = evaluationDefinitions.get(id);
		if (ed == null) {
			return ERROR_CAMPAIGN_ID;
		}
		if (ed.getState() != EvaluationDefinition.INITIAL && ed.getState() != EvaluationDefinition.PUBLISHED) {
			return ERROR_STATE;
		}
		if (ed.getScenarioDefinitions().isEmpty()) {
			return ERROR_SCENARIODEFINITION;
		}
		if (ed.getEvaluationSubjects().isEmpty()) {
			return ERROR_EVALUATIONSUBJECT;
		}
		Set<EntityDefinition> edefs = new HashSet<>();
		for (EntityDefinition edef : ed.getEntityDefinitions(true)) {
			if (!edef.getUsers().isEmpty()) {
				edefs.add(edef);
			}
		}
		if (edefs.isEmpty()) {
			return ERROR_ENTITYDEFINITION;
		}
		ed.setStateFlow(EvaluationDefinition.RUNNING);
		EvaluationInstance ei = new EvaluationInstance();
		ei.setId(newId());
		ei.setEvaluationDefinition(ed);
		ed.setEvaluationInstances(new HashSet<EvaluationInstance>());
		ed.getEvaluationInstances().add(ei);
		ScenarioDefinition sd = ed.getScenarioDefinitions().iterator().next();
		for (EvaluationSubject es : ed.getEvaluationSubjects()) {
			EvaluationSubjectInstance esi = new EvaluationSubjectInstance();
			esi.setId(newId());
			esi.setName(es.getComputedName());
			esi.setCreationDate(new Date());
			esi.setEvaluationSubject(es);
			es.getEvaluationSubjectInstances().add(esi);
			ScenarioInstance si = new ScenarioInstance();
			si.setId(newId());
			si.setCreationDate(esi.getCreationDate());
			si.setScenarioDefinition(sd);
			si.setEvaluationInstance(ei);
			si.setEvaluationSubjectInstance(esi);
			esi.setScenarioInstance(si);
			ei.getScenarioInstances().add(si);
			for (EntityDefinition edef : edefs) {
				for (User u : edef.getUsers()) {
					si.addLocalRole(edef.getProcessRoleDefinition().getName(), u.getUid());
				}
			}
		}
		return WS_OK;
	}

	// ---------------------------------------------------------------- todos

	/** One todo per scenario instance of those active definitions in which the login holds a role. */
	ArrayList<Todo> todos(Collection<EvaluationDefinition> eds, String login) {
		ArrayList<Todo> todos = new ArrayList<>();
		for (EvaluationDefinition ed : eds) {
			if (!ed.isActive()) {
				continue;
			}
			for (EvaluationInstance ei : ed.getEvaluationInstances()) {
				for (ScenarioInstance si : ei.getScenarioInstances()) {
					Set<String> localRoles = si.getLocalRolesForUser(login);
					if (localRoles.isEmpty()) {
						continue;
					}
					ScenarioDefinitionAbstract sda = si.getScenarioDefinition();
					Process process = new Process();
					process.setId(sda.getProcessDefinitionId());
					process.setSIID(si.getId());
					process.setType(sda.getType());
					process.setActivities(sda.getActivities());
					Todo todo = new Todo();
					todo.setProcess(process);
					todo.setCurrentUserRoles(localRoles);
					todo.setCreationDate(si.getCreationDate());
					todos.add(todo);
				}
			}
		}
		return todos;
	}

	Object getTodoED(Long id, String login) {
		EvaluationDefinition ed = evaluationDefinitions.get(id);
		return ed != null ? todos(Collections.singleton(ed), login) : (Object) ERROR_CAMPAIGN_ID;
	}

	/** One ContextRef per plan, holding a session of todos per evaluation definition id. */
	HashSet<ContextRef> getTodoEDs(List<Long> ids, String login) {
		Map<Long, ContextRef> byPlan = new HashMap<>();
		for (Long id : ids) {
			EvaluationDefinition ed = evaluationDefinitions.get(id);
			if (ed == null) {
				continue;
			}
			Long planId = ed.getPlan() == null ? null : ed.getPlan().getId();
			ContextRef contextRef = byPlan.get(planId);
			if (contextRef == null) {
				contextRef = new ContextRef();
				byPlan.put(planId, contextRef);
			}
			Session session = new Session();
			session.setTodos(todos(Collections.singleton(ed), login));
			contextRef.getSessions().put(id, session);
		}
		return new HashSet<>(byPlan.values());
	}

	// ---------------------------------------------------------------- resources

	Integer addRessourceDefinitionToES(Map<String, Object> m) {
		EvaluationSubject es = subjects.get(WebServiceStandIn.id((String) m.get("idES")));
		if (es == null) {
			return ERROR_EVALUATION_SUBJECT;
		}
		RessourceDefinition rd = new RessourceDefinition();
		rd.setId(newId());
		rd.setActivityId((String) m.get("activityId"));
		rd.setPluginKey((String) m.get("pluginkey"));
		rd.setName((String) m.get("name"));
		rd.setEvaluationSubject(es);
		es.getRessourceDefinitions().add(rd);
		ressources.put(rd.getId(), rd);
		return WS_OK;
	}

	Integer saveRessource(Map<String, Object> m) {
		Long id = WebServiceStandIn.id((String) m.get("id"));
		if (!ressources.containsKey(id)) {
			return ERROR_RESSOURCE_NOT_FOUND;
		}
		contents.put(id, (String) m.get("content"));
		return WS_OK;
	}

	Object getRessourceAsString(Long id) {
		if (!ressources.containsKey(id)) {
			return ERROR_RESSOURCE_NOT_FOUND;
		}
		return contents.getOrDefault(id, "");
	}

	void deleteRessource(Long id) {
		RessourceDefinition rd = ressources.remove(id);
		if (rd != null) {
			rd.getEvaluationSubject().getRessourceDefinitions().remove(rd);
			contents.remove(id);
		}
	}
}
